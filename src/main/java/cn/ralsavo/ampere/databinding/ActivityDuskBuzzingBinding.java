/*
 * Exposes the seven child views of the activity_dusk_buzzing layout as final typed fields,
 * including the app's own RoundProgressBtn and RippleView widgets. Callers create it through
 * inflate, which inflates the layout and calls bind, or through bind on an existing root. bind
 * searches for the children in a fixed order. It either builds the instance with all of them or
 * throws naming the first missing id.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.RippleView;
import cn.ralsavo.ampere.widgets.RoundProgressBtn;

public final class ActivityDuskBuzzingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom RoundProgressBtn. If the view under btn_progress is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBtn btnProgress;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RippleView ripple;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityDuskBuzzingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundProgressBtn btnProgress, @NonNull ImageView imageView13,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoading, @NonNull RippleView ripple,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.imageView13 = imageView13;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ripple = ripple;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuskBuzzingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuskBuzzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; with true the inflater would
    // return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_dusk_buzzing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuskBuzzingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is btn_progress, imageView13, iv_back, iv_loading, ripple, tv_content,
    // tv_title. For example, if only tv_title is absent, all six earlier lookups succeed and the
    // exception names tv_title.
    missingId: {
      id = R.id.btn_progress;
      RoundProgressBtn btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ripple;
      RippleView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a ConstraintLayout.
      return new ActivityDuskBuzzingBinding((ConstraintLayout) rootView, btnProgress, imageView13,
          ivBack, ivLoading, ripple, tvContent, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

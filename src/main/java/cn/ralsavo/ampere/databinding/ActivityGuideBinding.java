/*
 * Gives typed access to a ConstraintLayout root holding a MaterialButton, a CircleIndicator3 and a
 * ViewPager2. Inflation always routes through bind, which resolves the three children in a fixed
 * order. It throws a NullPointerException naming the first ID it cannot find, and only returns an
 * object when all are present.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.ralsavo.ampere.R;
import com.google.android.material.button.MaterialButton;
import me.relex.circleindicator.CircleIndicator3;

/**
 * ViewBinding for {@code activity_guide}.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  /**
   * Declared as CircleIndicator3, so the view with ID indicator3 must be that class or a subclass,
   * or the assignment in bind fails.
   */
  @NonNull
  public final CircleIndicator3 indicator3;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSignUp,
      @NonNull CircleIndicator3 indicator3, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.indicator3 = indicator3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with attach set to true
    // would return parent instead of the layout root. The root is added separately so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.indicator3;
      CircleIndicator3 indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // Reaching this point means btn_sign_up and indicator3 were found. A missing viewpager still
      // aborts the whole bind, and no partial object is returned.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, btnSignUp, indicator3, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

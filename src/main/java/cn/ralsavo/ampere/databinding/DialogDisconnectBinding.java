/*
 * Gives typed access to the dialog_disconnect layout: a LinearLayoutCompat root, two
 * MaterialButtons, a nested LinearLayoutCompat and a TextView. bind searches btn_got_back,
 * btn_suggest, layout_retry and tv_title in that order and returns a filled object only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing ID. Both inflate
 * overloads inflate the layout and delegate to bind.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the views of the dialog_disconnect layout.
 */
public final class DialogDisconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnGotBack and btnSuggest share a type, so they are told apart only by the IDs bind searches
   * for.
   */
  @NonNull
  public final MaterialButton btnGotBack;

  @NonNull
  public final MaterialButton btnSuggest;

  /**
   * A child container of the same class as the root but distinct from it, found by layout_retry.
   */
  @NonNull
  public final LinearLayoutCompat layoutRetry;

  @NonNull
  public final TextView tvTitle;

  private DialogDisconnectBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnGotBack, @NonNull MaterialButton btnSuggest, @NonNull LinearLayoutCompat layoutRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotBack = btnGotBack;
    this.btnSuggest = btnSuggest;
    this.layoutRetry = layoutRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it holds the failing ID. For example,
    // a layout without layout_retry reports layout_retry after both buttons were found.
    missingId: {
      id = R.id.btn_got_back;
      MaterialButton btnGotBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGotBack == null) {
        break missingId;
      }

      id = R.id.btn_suggest;
      MaterialButton btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayoutCompat layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogDisconnectBinding((LinearLayoutCompat) rootView, btnGotBack, btnSuggest, layoutRetry, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

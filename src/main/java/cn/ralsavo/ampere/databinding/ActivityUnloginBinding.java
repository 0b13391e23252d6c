/*
 * Binds the activity_unlogin layout by finding two LinearLayoutCompat children, layout_login and
 * layout_sign_up, inside a LinearLayoutCompat root. Inflation always ends in bind. bind also
 * accepts a view inflated elsewhere, as long as it has the same root class and both IDs. If either
 * ID is missing, a NullPointerException names it.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds the views of the activity_unlogin layout.
 */
public final class ActivityUnloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same class as the root, but a separate child view found by layout_login, not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat layoutLogin;

  @NonNull
  public final LinearLayoutCompat layoutSignUp;

  private ActivityUnloginBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat layoutLogin, @NonNull LinearLayoutCompat layoutSignUp) {
    this.rootView = rootView;
    this.layoutLogin = layoutLogin;
    this.layoutSignUp = layoutSignUp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root. The flag is
    // honored by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnloginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_login;
      LinearLayoutCompat layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_sign_up;
      LinearLayoutCompat layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      // Both children were found by this point. The cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new ActivityUnloginBinding((LinearLayoutCompat) rootView, layoutLogin, layoutSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

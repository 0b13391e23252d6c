/*
 * Holds typed references for the activity_login layout: a NestedScrollView root, a button, two
 * FormLayout fields, a close image and three TextViews. Both inflate overloads end in bind, which
 * searches seven IDs in a fixed order and builds the object only when every one is found. The
 * first missing ID stops the search and is reported in a NullPointerException. All fields are
 * final and set once in the private constructor.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import cn.ralsavo.ampere.widgets.FormLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * formEmail and formPassword share the FormLayout type and are told apart only by the IDs bind
   * searches, form_email and form_password.
   */
  @NonNull
  public final FormLayout formEmail;

  @NonNull
  public final FormLayout formPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvWithoutLoginIn;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnLogin, @NonNull FormLayout formEmail, @NonNull FormLayout formPassword, @NonNull ImageView ivClose, @NonNull TextView tvForget, @NonNull TextView tvSignUp, @NonNull TextView tvWithoutLoginIn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.formEmail = formEmail;
    this.formPassword = formPassword;
    this.ivClose = ivClose;
    this.tvForget = tvForget;
    this.tvSignUp = tvSignUp;
    this.tvWithoutLoginIn = tvWithoutLoginIn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing true to the inflater would return parent
    // instead of the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, and each one overwrites id before searching, so after a break id is
    // the ID that failed. For example, a layout lacking tv_sign_up reports tv_sign_up after five
    // successful lookups, and tv_without_login_in is never searched.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.form_email;
      FormLayout formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_password;
      FormLayout formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_without_login_in;
      TextView tvWithoutLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutLoginIn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, btnLogin, formEmail, formPassword, ivClose, tvForget, tvSignUp, tvWithoutLoginIn);
    }
    // The label and this local variable can both be named missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

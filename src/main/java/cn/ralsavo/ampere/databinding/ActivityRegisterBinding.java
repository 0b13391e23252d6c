/*
 * Binds the views of the activity_register layout to typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds each of the nine required views under
 * that root in a fixed order and builds the binding, or throws a NullPointerException that names
 * the first id it could not find.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.FormLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot as a NestedScrollView; bind casts the given root to this
   * type, so a different root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final FormLayout formConfirmPassword;

  @NonNull
  public final FormLayout formEmail;

  @NonNull
  public final FormLayout formFullname;

  @NonNull
  public final FormLayout formPassword;

  @NonNull
  public final FormLayout formPhoneNumber;

  @NonNull
  public final TextView tvLoginIn;

  @NonNull
  public final TextView tvWithoutLoginIn;

  /**
   * Only bind calls this, after every view has been found, so each field is non-null for the life
   * of the binding.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSignUp, @NonNull MaterialCheckBox cbCheck,
      @NonNull FormLayout formConfirmPassword, @NonNull FormLayout formEmail,
      @NonNull FormLayout formFullname, @NonNull FormLayout formPassword,
      @NonNull FormLayout formPhoneNumber, @NonNull TextView tvLoginIn,
      @NonNull TextView tvWithoutLoginIn) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cbCheck = cbCheck;
    this.formConfirmPassword = formConfirmPassword;
    this.formEmail = formEmail;
    this.formFullname = formFullname;
    this.formPassword = formPassword;
    this.formPhoneNumber = formPhoneNumber;
    this.tvLoginIn = tvLoginIn;
    this.tvWithoutLoginIn = tvWithoutLoginIn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done by hand below, and only when requested.
    // In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is set before each lookup, so when a break leaves the block, id still holds the id of the
    // view that was not found; views are checked in the order listed, and the first miss wins.
    missingId: {
      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cb_check;
      // The looked-up view is cast to MaterialCheckBox; a view with this id but another class
      // throws ClassCastException here instead of being reported as missing.
      MaterialCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.form_confirm_password;
      FormLayout formConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (formConfirmPassword == null) {
        break missingId;
      }

      id = R.id.form_email;
      FormLayout formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_fullname;
      FormLayout formFullname = ViewBindings.findChildViewById(rootView, id);
      if (formFullname == null) {
        break missingId;
      }

      id = R.id.form_password;
      FormLayout formPassword = ViewBindings.findChildViewById(rootView, id);
      if (formPassword == null) {
        break missingId;
      }

      id = R.id.form_phone_number;
      FormLayout formPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (formPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_login_in;
      TextView tvLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginIn == null) {
        break missingId;
      }

      id = R.id.tv_without_login_in;
      TextView tvWithoutLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutLoginIn == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnSignUp, cbCheck,
          formConfirmPassword, formEmail, formFullname, formPassword, formPhoneNumber, tvLoginIn,
          tvWithoutLoginIn);
    }
    // The numeric id is turned into its resource name, for example ...:id/cb_check, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

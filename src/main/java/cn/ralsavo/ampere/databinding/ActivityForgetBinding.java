/*
 * Gives typed access to the root and three children of the activity_forget layout. Both inflate
 * overloads end in bind, which can also wrap a view already inflated elsewhere. bind finds each
 * child by ID and constructs the object only when all three are present.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import cn.ralsavo.ampere.widgets.FormLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnForget;

  @NonNull
  public final FormLayout formEmail;

  @NonNull
  public final ImageView ivClose;

  private ActivityForgetBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnForget, @NonNull FormLayout formEmail, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.formEmail = formEmail;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent so its layout params can be resolved, but the inflater
    // never attaches it. Attaching is left to the flag below, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID searched, so a break out of this block lets the code after it name the
    // missing view. For example, if form_email is absent, the message names form_email and
    // iv_close is never searched.
    missingId: {
      id = R.id.btn_forget;
      MaterialButton btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.form_email;
      FormLayout formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; any other root class throws
      // ClassCastException here.
      return new ActivityForgetBinding((LinearLayoutCompat) rootView, btnForget, formEmail, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

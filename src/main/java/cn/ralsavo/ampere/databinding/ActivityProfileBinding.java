/*
 * Holds typed references to the views of the activity_profile layout, so callers don't have to
 * look views up repeatedly. Callers get an instance through one of the inflate overloads, which
 * inflate that layout and pass its root to bind, or they call bind directly on a root they
 * inflated themselves. bind looks up each of the twenty required views by id, in a fixed order,
 * under the root. It then either hands them and the root to the private constructor or throws,
 * naming the first id it could not find. All fields are final, so a binding always reflects the
 * views found when it was bound.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.EditGroupLayout;
import cn.ralsavo.ampere.widgets.FormLayout;

import com.google.android.material.button.MaterialButton;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind has already found,
   * so none is null once construction succeeds.
   */
  @NonNull
  public final MaterialButton btnEmailSave;

  @NonNull
  public final MaterialButton btnFirstNameSave;

  @NonNull
  public final MaterialButton btnLastNameSave;

  @NonNull
  public final MaterialButton btnPhoneSave;

  @NonNull
  public final FormLayout formEmail;

  @NonNull
  public final FormLayout formFirstname;

  @NonNull
  public final FormLayout formLastname;

  @NonNull
  public final FormLayout formPhone;

  @NonNull
  public final EditGroupLayout groupEmail;

  @NonNull
  public final EditGroupLayout groupFirstname;

  @NonNull
  public final EditGroupLayout groupLastname;

  @NonNull
  public final EditGroupLayout groupPhone;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutEmail;

  @NonNull
  public final LinearLayoutCompat layoutFirstname;

  @NonNull
  public final LinearLayoutCompat layoutLastname;

  @NonNull
  public final LinearLayoutCompat layoutPhone;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way an instance is created; the constructor checks nothing and
   * relies on bind having rejected any missing view.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnEmailSave, @NonNull MaterialButton btnFirstNameSave,
      @NonNull MaterialButton btnLastNameSave, @NonNull MaterialButton btnPhoneSave,
      @NonNull FormLayout formEmail, @NonNull FormLayout formFirstname,
      @NonNull FormLayout formLastname, @NonNull FormLayout formPhone,
      @NonNull EditGroupLayout groupEmail, @NonNull EditGroupLayout groupFirstname,
      @NonNull EditGroupLayout groupLastname, @NonNull EditGroupLayout groupPhone,
      @NonNull ImageView imageView8, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat layoutEmail, @NonNull LinearLayoutCompat layoutFirstname,
      @NonNull LinearLayoutCompat layoutLastname, @NonNull LinearLayoutCompat layoutPhone,
      @NonNull TextView textView19, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEmailSave = btnEmailSave;
    this.btnFirstNameSave = btnFirstNameSave;
    this.btnLastNameSave = btnLastNameSave;
    this.btnPhoneSave = btnPhoneSave;
    this.formEmail = formEmail;
    this.formFirstname = formFirstname;
    this.formLastname = formLastname;
    this.formPhone = formPhone;
    this.groupEmail = groupEmail;
    this.groupFirstname = groupFirstname;
    this.groupLastname = groupLastname;
    this.groupPhone = groupPhone;
    this.imageView8 = imageView8;
    this.ivClose = ivClose;
    this.layoutEmail = layoutEmail;
    this.layoutFirstname = layoutFirstname;
    this.layoutLastname = layoutLastname;
    this.layoutPhone = layoutPhone;
    this.textView19 = textView19;
    this.tvName = tvName;
  }

  /**
   * Returns the same root object on every call; no new view is created.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so the root's layout
    // params can be generated from it. Attaching happens by hand below; when attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so if bind throws, the root stays attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Labeled block: each step stores the id before the lookup, so a break leaves id naming
    // exactly the missing view. The lookups run in the order below, so if several views are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.btn_email_save;
      // findChildViewById is generic and the result is cast to the declared type, so a view with
      // this id but a different class throws ClassCastException here instead of being reported as
      // missing.
      MaterialButton btnEmailSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSave == null) {
        break missingId;
      }

      id = R.id.btn_first_name_save;
      MaterialButton btnFirstNameSave = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNameSave == null) {
        break missingId;
      }

      id = R.id.btn_last_name_save;
      MaterialButton btnLastNameSave = ViewBindings.findChildViewById(rootView, id);
      if (btnLastNameSave == null) {
        break missingId;
      }

      id = R.id.btn_phone_save;
      MaterialButton btnPhoneSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneSave == null) {
        break missingId;
      }

      id = R.id.form_email;
      FormLayout formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_firstname;
      FormLayout formFirstname = ViewBindings.findChildViewById(rootView, id);
      if (formFirstname == null) {
        break missingId;
      }

      id = R.id.form_lastname;
      FormLayout formLastname = ViewBindings.findChildViewById(rootView, id);
      if (formLastname == null) {
        break missingId;
      }

      id = R.id.form_phone;
      FormLayout formPhone = ViewBindings.findChildViewById(rootView, id);
      if (formPhone == null) {
        break missingId;
      }

      id = R.id.group_email;
      EditGroupLayout groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_firstname;
      EditGroupLayout groupFirstname = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstname == null) {
        break missingId;
      }

      id = R.id.group_lastname;
      EditGroupLayout groupLastname = ViewBindings.findChildViewById(rootView, id);
      if (groupLastname == null) {
        break missingId;
      }

      id = R.id.group_phone;
      EditGroupLayout groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayoutCompat layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_firstname;
      LinearLayoutCompat layoutFirstname = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstname == null) {
        break missingId;
      }

      id = R.id.layout_lastname;
      LinearLayoutCompat layoutLastname = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastname == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayoutCompat layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast assumes the layout root is a
      // NestedScrollView; a root of any other type throws ClassCastException.
      return new ActivityProfileBinding((NestedScrollView) rootView, btnEmailSave,
          btnFirstNameSave, btnLastNameSave, btnPhoneSave, formEmail, formFirstname, formLastname,
          formPhone, groupEmail, groupFirstname, groupLastname, groupPhone, imageView8, ivClose,
          layoutEmail, layoutFirstname, layoutLastname, layoutPhone, textView19, tvName);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name, so a missing btn_phone_save is reported as ...:id/btn_phone_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

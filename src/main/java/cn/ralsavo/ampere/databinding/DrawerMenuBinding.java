/*
 * Gives typed access to the drawer_menu layout's root LinearLayoutCompat and its eleven child
 * views, so callers use fields instead of looking views up by id. Both inflate overloads turn
 * R.layout.drawer_menu into views and pass the root to bind. bind looks up each child id in a
 * fixed order and builds the binding only when every one is found. All fields are final and set
 * once in the private constructor, so a binding is only obtained through bind or inflate.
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
 * Binds the views of the drawer_menu layout, the start drawer of activity_home.
 */
public final class DrawerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnGotBack;

  @NonNull
  public final MaterialButton btnLoginOut;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutLogin;

  @NonNull
  public final LinearLayoutCompat layoutLoginin;

  @NonNull
  public final LinearLayoutCompat layoutNotification;

  @NonNull
  public final LinearLayoutCompat layoutRegister;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesp;

  @NonNull
  public final TextView tvNotification;

  private DrawerMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnGotBack, @NonNull MaterialButton btnLoginOut, @NonNull TextView ivClose, @NonNull LinearLayoutCompat layoutLogin, @NonNull LinearLayoutCompat layoutLoginin, @NonNull LinearLayoutCompat layoutNotification, @NonNull LinearLayoutCompat layoutRegister, @NonNull TextView tvAbout, @NonNull TextView tvName, @NonNull TextView tvNameDesp, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.btnGotBack = btnGotBack;
    this.btnLoginOut = btnLoginOut;
    this.ivClose = ivClose;
    this.layoutLogin = layoutLogin;
    this.layoutLoginin = layoutLoginin;
    this.layoutNotification = layoutNotification;
    this.layoutRegister = layoutRegister;
    this.tvAbout = tvAbout;
    this.tvName = tvName;
    this.tvNameDesp = tvNameDesp;
    this.tvNotification = tvNotification;
  }

  /**
   * The return type is narrowed from View to LinearLayoutCompat, so callers get the root's own
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the view unattached, and the root's layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. With true, LayoutInflater would return the parent instead, and the separate addView
    // call covers attaching.
    View root = inflater.inflate(R.layout.drawer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path while id still holds
    // the id that was not found. Reaching the return inside the block means all eleven views were
    // found.
    missingId: {
      id = R.id.btn_got_back;
      // Each lookup searches under rootView, and its result is cast to the declared field type by
      // the generic call.
      MaterialButton btnGotBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGotBack == null) {
        break missingId;
      }

      id = R.id.btn_login_out;
      MaterialButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayoutCompat layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_loginin;
      LinearLayoutCompat layoutLoginin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginin == null) {
        break missingId;
      }

      id = R.id.layout_notification;
      LinearLayoutCompat layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layout_register;
      LinearLayoutCompat layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desp;
      TextView tvNameDesp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesp == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException.
      return new DrawerMenuBinding((LinearLayoutCompat) rootView, btnGotBack, btnLoginOut, ivClose, layoutLogin, layoutLoginin, layoutNotification, layoutRegister, tvAbout, tvName, tvNameDesp, tvNotification);
    }
    // getResourceName turns the numeric id into its full name in package:id/name form, for example
    // ending in id/tv_name. Only the first missing id is reported, because the lookups stop at the
    // first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_device_delete layout: a LinearLayoutCompat root, one
 * MaterialButton and two TextViews. Callers inflate through either overload or pass an existing
 * view to bind. bind searches btn_del, iv_close and tv_cancel in that order and builds the object
 * only when all three are found. A missing ID produces a NullPointerException naming it, and no
 * partial binding is returned.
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
 * Binds the views of the dialog_device_delete layout.
 */
public final class DialogDeviceDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDel;

  /**
   * Declared as TextView, so the view with ID iv_close must be a TextView in this layout.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvCancel;

  private DialogDeviceDeleteBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnDel, @NonNull TextView ivClose, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root's own layout attributes get no parent to
    // resolve against, and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the failing ID. If iv_close is
    // absent, btn_del was already found and tv_cancel is never searched.
    missingId: {
      id = R.id.btn_del;
      MaterialButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogDeviceDeleteBinding((LinearLayoutCompat) rootView, btnDel, ivClose, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

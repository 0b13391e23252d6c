/*
 * Keeps references to the views of an inflated dialog_shower tree: the LinearLayoutCompat root, a
 * MaterialButton, a CheckBox and the ivClose TextView. Either inflate overload passes the new tree
 * to bind, which resolves btn_confirm, cb_show_again and iv_close in that order. All three must
 * exist; otherwise a NullPointerException naming the first absent id is thrown.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the views of the dialog_shower layout.
 */
public final class DialogShowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckBox cbShowAgain;

  /**
   * Typed as TextView, matching the type that bind requests for iv_close.
   */
  @NonNull
  public final TextView ivClose;

  private DialogShowerBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnConfirm, @NonNull CheckBox cbShowAgain, @NonNull TextView ivClose) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbShowAgain = cbShowAgain;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; adding it to a window or container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_confirm is present but cb_show_again is not, the block is left at the second lookup
    // and iv_close is never searched.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_show_again;
      CheckBox cbShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogShowerBinding((LinearLayoutCompat) rootView, btnConfirm, cbShowAgain, ivClose);
    }
    // getResourceName turns the stored id into the resource name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

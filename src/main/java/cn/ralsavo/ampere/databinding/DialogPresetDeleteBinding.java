/*
 * Binds an inflated dialog_preset_delete tree, holding its LinearLayoutCompat root, the btnDel and
 * tvCancel TextViews and the ivClose ImageView. Each inflate overload builds the tree and hands it
 * to bind. bind checks btn_del, iv_close and tv_cancel in that order and returns a binding only
 * when all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds dialog_preset_delete.
 */
public final class DialogPresetDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared and looked up as a TextView, so the layout's btn_del view must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  private DialogPresetDeleteBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnDel, @NonNull ImageView ivClose, @NonNull TextView tvCancel) {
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
  public static DialogPresetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; with attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_preset_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id set to the current lookup is what lets the message below name the exact
    // missing view.
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogPresetDeleteBinding((LinearLayoutCompat) rootView, btnDel, ivClose, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

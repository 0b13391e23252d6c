/*
 * Holds the views of an inflated dialog_edit_preset tree as final fields: the LinearLayoutCompat
 * root, one ImageView and three TextViews. The single-argument inflate delegates with no parent,
 * and the three-argument one inflates and optionally attaches. Both end in bind, which resolves
 * the four children in a fixed order. The object keeps references only and sets no listeners or
 * text of its own.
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
 * Binds dialog_edit_preset, the popup over a long-pressed preset.
 */
public final class DialogEditPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvTint;

  private DialogEditPresetBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivClose, @NonNull TextView tvDelete, @NonNull TextView tvRename, @NonNull TextView tvTint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.tvTint = tvTint;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPresetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close, tv_delete, tv_rename, tv_tint; with both iv_close and tv_tint absent,
    // the exception names iv_close, because the block is left at the first null.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_tint;
      TextView tvTint = ViewBindings.findChildViewById(rootView, id);
      if (tvTint == null) {
        break missingId;
      }

      return new DialogEditPresetBinding((LinearLayoutCompat) rootView, ivClose, tvDelete, tvRename, tvTint);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message, and a
    // partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

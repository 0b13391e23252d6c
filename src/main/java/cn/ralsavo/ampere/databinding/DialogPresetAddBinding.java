/*
 * Binds an inflated dialog_preset_add tree: its LinearLayoutCompat root, an EditText for input, an
 * ImageView and two TextViews. inflate produces the tree, and bind resolves the four children in
 * the order input_edittext, iv_close, tv_cancel, tv_setting. bind throws on the first one not
 * found, so a returned binding has all four. Reading or validating the typed text is left to the
 * caller.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds dialog_preset_add, which names a new preset.
 */
public final class DialogPresetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Exposed directly; the binding neither reads nor filters its text.
   */
  @NonNull
  public final EditText inputEdittext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSetting;

  private DialogPresetAddBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText inputEdittext, @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.inputEdittext = inputEdittext;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresetAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so attaching happens at most once, below, and only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_preset_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresetAddBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with input_edittext and iv_close but no tv_cancel leaves id at
    // tv_cancel when the block is left, and the message names it.
    missingId: {
      id = R.id.input_edittext;
      EditText inputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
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

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new DialogPresetAddBinding((LinearLayoutCompat) rootView, inputEdittext, ivClose, tvCancel, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

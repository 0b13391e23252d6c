/*
 * Binds the item_eq_mode layout: a LinearLayoutCompat root containing a tips ImageView and a mode
 * TextView. inflate builds the tree without attaching through the inflater, optionally adds it to
 * parent, and passes the root to bind. bind checks iv_tips, then tv_mode, and throws, naming the
 * first one absent.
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

public final class ItemEqModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvMode;

  private ItemEqModeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivTips,
      @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the root itself for bind's cast; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_eq_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so after a break id names the lookup that failed; a
    // layout missing both views reports iv_tips only.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other class throws ClassCastException.
      return new ItemEqModeBinding((LinearLayoutCompat) rootView, ivTips, tvMode);
    }
    // Reached only through a break, converting the remembered ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dusk_v2_short_cut layout: a LinearLayoutCompat root holding a CheckBox and a
 * TextView. inflate builds the tree and passes the root to bind, which looks up cb_check and then
 * cb_preset. The first missing ID is reported in the exception, and a binding is created only when
 * both views are found.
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

public final class ItemDuskV2ShortCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * cbPreset is typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView cbPreset;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private ItemDuskV2ShortCutBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbCheck,
      @NonNull TextView cbPreset) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.cbPreset = cbPreset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuskV2ShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuskV2ShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dusk_v2_short_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuskV2ShortCutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb_check then cb_preset; if both are absent, id still holds
    // cb_check after the break, so only cb_check is named.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_preset;
      TextView cbPreset = ViewBindings.findChildViewById(rootView, id);
      if (cbPreset == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; any other class throws ClassCastException.
      return new ItemDuskV2ShortCutBinding((LinearLayoutCompat) rootView, cbCheck, cbPreset);
    }
    // Turns the ID left in id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

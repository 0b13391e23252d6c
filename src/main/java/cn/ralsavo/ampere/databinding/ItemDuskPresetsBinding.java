/*
 * Binds the item_dusk_presets layout, whose root is an AppCompatCheckBox and which has no child
 * lookups. bind checks the root for null, casts it, and stores that one object both as the root
 * and as cbPreset, so both fields always refer to the same view.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import cn.ralsavo.ampere.R;

public final class ItemDuskPresetsBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  /**
   * Same object as the value getRoot returns, so changing the checked state or text through either
   * reference shows through the other.
   */
  @NonNull
  public final AppCompatCheckBox cbPreset;

  private ItemDuskPresetsBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox cbPreset) {
    this.rootView = rootView;
    this.cbPreset = cbPreset;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuskPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuskPresetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dusk_presets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuskPresetsBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds silently; without it the binding would hold null in
    // both fields.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The root view is itself the preset check box.
    AppCompatCheckBox rootView2 = (AppCompatCheckBox) rootView;

    // A root of any class other than AppCompatCheckBox throws ClassCastException at the cast
    // above.
    return new ItemDuskPresetsBinding((AppCompatCheckBox) rootView, (AppCompatCheckBox) rootView2);
  }
}

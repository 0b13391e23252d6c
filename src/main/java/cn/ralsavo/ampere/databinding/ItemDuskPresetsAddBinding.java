/*
 * Wraps the item_dusk_presets_add layout, whose root is a single AppCompatCheckBox with no child
 * views to find. inflate builds it and bind only checks it for null and casts it.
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

public final class ItemDuskPresetsAddBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private ItemDuskPresetsAddBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuskPresetsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuskPresetsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dusk_presets_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuskPresetsAddBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this check is what stops a null root from producing
    // a binding with a null root.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ItemDuskPresetsAddBinding((AppCompatCheckBox) rootView);
  }
}

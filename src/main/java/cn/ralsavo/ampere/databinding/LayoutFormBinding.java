/*
 * Binds the layout_form layout, a LinearLayoutCompat root containing inputEdittext, inputLayout,
 * tvHelper and tvTips. Inflation and binding are split: inflate builds the tree and optionally
 * attaches it. bind accepts any already inflated layout_form root and resolves the four children,
 * so the holder can be used without further lookups.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText inputEdittext;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvTips;

  private LayoutFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText inputEdittext, @NonNull TextInputLayout inputLayout,
      @NonNull TextView tvHelper, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.inputEdittext = inputEdittext;
    this.inputLayout = inputLayout;
    this.tvHelper = tvHelper;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and its XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, inflate is told not to attach, so it returns this layout's root; the
    // root is added to parent by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      // The four lookups run in field order; if input_edittext and input_layout are both missing,
      // the error names input_edittext, the first one checked.
      id = R.id.input_edittext;
      TextInputEditText inputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast happens after the lookups; a root that is not a LinearLayoutCompat throws
      // ClassCastException rather than the missing-view error.
      return new LayoutFormBinding((LinearLayoutCompat) rootView, inputEdittext, inputLayout,
          tvHelper, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

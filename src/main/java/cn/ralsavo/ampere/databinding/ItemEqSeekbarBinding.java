/*
 * Inflates or wraps the item_eq_seekbar layout and keeps final references to its root and its
 * vsb_eq child. Both inflate overloads end in bind, which finds the child, throws if it is absent
 * and builds one holder whose fields never change; clMain and rootView name the same view.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.VerticalSeekBarView;

public final class ItemEqSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final VerticalSeekBarView vsbEq;

  private ItemEqSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull VerticalSeekBarView vsbEq) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.vsbEq = vsbEq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the call returns the layout's own
    // root for bind, while parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.item_eq_seekbar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqSeekbarBinding bind(@NonNull View rootView) {
    // clMain is the root itself rather than a child, so it is cast instead of looked up; a root of
    // another type throws ClassCastException.
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    VerticalSeekBarView vsbEq = ViewBindings.findChildViewById(rootView, R.id.vsb_eq);
    if (vsbEq == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vsb_eq);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEqSeekbarBinding((ConstraintLayout) rootView, clMain, vsbEq);
  }
}

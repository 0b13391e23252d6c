/*
 * Wraps the activity_dusk_fail layout's ConstraintLayout root. No child views are bound, so bind
 * only checks for null and casts, and both inflate overloads end in bind.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.ralsavo.ampere.R;

public final class ActivityDuskFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDuskFailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuskFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root; the parent, if given, adds
    // it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dusk_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuskFailBinding bind(@NonNull View rootView) {
    // Guards a null argument explicitly with the message "rootView", since no child lookup runs
    // that would otherwise touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDuskFailBinding((ConstraintLayout) rootView);
  }
}

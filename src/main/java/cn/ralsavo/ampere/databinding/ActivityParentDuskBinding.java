/*
 * Wraps the activity_parent_dusk layout, holding only its FrameLayout root because no child view
 * is looked up. Inflation goes through bind, which rejects a null root and casts the rest.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralsavo.ampere.R;

/**
 * Binds activity_parent_dusk, whose root FrameLayout (id content) holds the two Dusk fragments.
 */
public final class ActivityParentDuskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only state, and getRoot returns this same object on every call.
   */
  private ActivityParentDuskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentDuskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentDuskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parent_dusk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentDuskBinding bind(@NonNull View rootView) {
    // The null check is the only validation. A root that is not a FrameLayout throws
    // ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityParentDuskBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the activity_language layout, which has no child views named by ID, so the object holds
 * only its ConstraintLayout root. inflate inflates the layout and passes the root to bind, which
 * checks it for null and then casts it.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this explicit check is what rejects a null root. Without
    // it, the cast below would let null through, because casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLanguageBinding((ConstraintLayout) rootView);
  }
}

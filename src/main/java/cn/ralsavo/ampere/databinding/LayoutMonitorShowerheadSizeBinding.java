/*
 * Binds the layout_monitor_showerhead_size layout, whose RadioGroup root holds rbAverage, rbLarge
 * and rbSmall. bind finds the three buttons under the root, then exposes the root a second time as
 * rgHeadsize. So rootView, getRoot() and rgHeadsize all refer to the same group. Both inflate
 * overloads end in bind.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

public final class LayoutMonitorShowerheadSizeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbAverage;

  @NonNull
  public final RadioButton rbLarge;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RadioGroup rgHeadsize;

  private LayoutMonitorShowerheadSizeBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbAverage, @NonNull RadioButton rbLarge, @NonNull RadioButton rbSmall,
      @NonNull RadioGroup rgHeadsize) {
    this.rootView = rootView;
    this.rbAverage = rbAverage;
    this.rbLarge = rbLarge;
    this.rbSmall = rbSmall;
    this.rgHeadsize = rgHeadsize;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorShowerheadSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorShowerheadSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RadioGroup root rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_monitor_showerhead_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorShowerheadSizeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.rb_average;
      // Buttons are checked in the order average, large, small; with rb_large alone missing, id
      // ends as R.id.rb_large and the exception names it.
      RadioButton rbAverage = ViewBindings.findChildViewById(rootView, id);
      if (rbAverage == null) {
        break missingId;
      }

      id = R.id.rb_large;
      RadioButton rbLarge = ViewBindings.findChildViewById(rootView, id);
      if (rbLarge == null) {
        break missingId;
      }

      id = R.id.rb_small;
      RadioButton rbSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbSmall == null) {
        break missingId;
      }

      // rgHeadsize is the root cast, not a looked-up child; a root that is not a RadioGroup throws
      // ClassCastException here, after the three buttons were found.
      RadioGroup rgHeadsize = (RadioGroup) rootView;

      return new LayoutMonitorShowerheadSizeBinding((RadioGroup) rootView, rbAverage, rbLarge,
          rbSmall, rgHeadsize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

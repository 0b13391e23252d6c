/*
 * Binds the layout_monitor_flow_rate layout, whose root is a RadioGroup holding seven
 * RadioButtons. bind looks up the seven buttons by ID and stops at the first one absent. It then
 * uses the root itself as rgShowerType, so rootView and rgShowerType are one object. The inflate
 * overloads only create the tree, attach it on request and pass the root to bind.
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

public final class LayoutMonitorFlowRateBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbDual;

  @NonNull
  public final RadioButton rbHandheld;

  @NonNull
  public final RadioButton rbHighPressure;

  @NonNull
  public final RadioButton rbLowFlow;

  @NonNull
  public final RadioButton rbMassage;

  @NonNull
  public final RadioButton rbRain;

  @NonNull
  public final RadioButton rbStandardFixed;

  /**
   * Same RadioGroup as rootView and getRoot(), kept as its own public field.
   */
  @NonNull
  public final RadioGroup rgShowerType;

  private LayoutMonitorFlowRateBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbDual,
      @NonNull RadioButton rbHandheld, @NonNull RadioButton rbHighPressure,
      @NonNull RadioButton rbLowFlow, @NonNull RadioButton rbMassage, @NonNull RadioButton rbRain,
      @NonNull RadioButton rbStandardFixed, @NonNull RadioGroup rgShowerType) {
    this.rootView = rootView;
    this.rbDual = rbDual;
    this.rbHandheld = rbHandheld;
    this.rbHighPressure = rbHighPressure;
    this.rbLowFlow = rbLowFlow;
    this.rbMassage = rbMassage;
    this.rbRain = rbRain;
    this.rbStandardFixed = rbStandardFixed;
    this.rgShowerType = rgShowerType;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorFlowRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent; the XML root's layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorFlowRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the RadioGroup root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_monitor_flow_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorFlowRateBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.rb_dual;
      // There are seven lookups in field order: rb_dual, rb_handheld, rb_high_pressure,
      // rb_low_flow, rb_massage, rb_rain, rb_standard_fixed. For example, with rb_massage and
      // rb_rain missing, id stops at R.id.rb_massage and the message names it.
      RadioButton rbDual = ViewBindings.findChildViewById(rootView, id);
      if (rbDual == null) {
        break missingId;
      }

      id = R.id.rb_handheld;
      RadioButton rbHandheld = ViewBindings.findChildViewById(rootView, id);
      if (rbHandheld == null) {
        break missingId;
      }

      id = R.id.rb_high_pressure;
      RadioButton rbHighPressure = ViewBindings.findChildViewById(rootView, id);
      if (rbHighPressure == null) {
        break missingId;
      }

      id = R.id.rb_low_flow;
      RadioButton rbLowFlow = ViewBindings.findChildViewById(rootView, id);
      if (rbLowFlow == null) {
        break missingId;
      }

      id = R.id.rb_massage;
      RadioButton rbMassage = ViewBindings.findChildViewById(rootView, id);
      if (rbMassage == null) {
        break missingId;
      }

      id = R.id.rb_rain;
      RadioButton rbRain = ViewBindings.findChildViewById(rootView, id);
      if (rbRain == null) {
        break missingId;
      }

      id = R.id.rb_standard_fixed;
      RadioButton rbStandardFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbStandardFixed == null) {
        break missingId;
      }

      // The group is the root itself rather than a child, so it is cast instead of searched for; a
      // root that is not a RadioGroup throws ClassCastException here.
      RadioGroup rgShowerType = (RadioGroup) rootView;

      return new LayoutMonitorFlowRateBinding((RadioGroup) rootView, rbDual, rbHandheld,
          rbHighPressure, rbLowFlow, rbMassage, rbRain, rbStandardFixed, rgShowerType);
    }
    // Only reached by break, with id set to the first missing button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

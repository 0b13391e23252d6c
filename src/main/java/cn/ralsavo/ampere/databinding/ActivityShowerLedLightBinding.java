/*
 * Wraps the views of the activity_shower_led_light layout in one object, with a public final field
 * per view. Both inflate overloads inflate the layout detached, optionally add it to the parent,
 * and pass the root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when all eight are found. The first null lookup ends the search and is reported as
 * a NullPointerException naming that id's resource.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.multicolorpicker.MultiColorPickerView;

import com.google.android.material.button.MaterialButton;

public final class ActivityShowerLedLightBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as the CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final MultiColorPickerView multiColorPickerView;

  @NonNull
  public final RadioButton rbColor1;

  @NonNull
  public final RadioButton rbColor2;

  @NonNull
  public final RadioButton rbColor3;

  @NonNull
  public final RadioGroup rgLed;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has passed its
   * null check.
   */
  private ActivityShowerLedLightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView ivRedo, @NonNull ImageView ivUndo,
      @NonNull MultiColorPickerView multiColorPickerView, @NonNull RadioButton rbColor1,
      @NonNull RadioButton rbColor2, @NonNull RadioButton rbColor3, @NonNull RadioGroup rgLed) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.multiColorPickerView = multiColorPickerView;
    this.rbColor1 = rbColor1;
    this.rbColor2 = rbColor2;
    this.rbColor3 = rbColor3;
    this.rgLed = rgLed;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowerLedLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowerLedLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so the result wraps
    // the layout root rather than the parent; passing parent still lets the root's layout params
    // be built for that parent type.
    View root = inflater.inflate(R.layout.activity_shower_led_light, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowerLedLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.multiColorPickerView;
      MultiColorPickerView multiColorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (multiColorPickerView == null) {
        break missingId;
      }

      id = R.id.rb_color1;
      RadioButton rbColor1 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor1 == null) {
        break missingId;
      }

      id = R.id.rb_color2;
      RadioButton rbColor2 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor2 == null) {
        break missingId;
      }

      id = R.id.rb_color3;
      RadioButton rbColor3 = ViewBindings.findChildViewById(rootView, id);
      if (rbColor3 == null) {
        break missingId;
      }

      id = R.id.rg_led;
      RadioGroup rgLed = ViewBindings.findChildViewById(rootView, id);
      if (rgLed == null) {
        break missingId;
      }

      // The root itself is never looked up; a layout whose root is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ActivityShowerLedLightBinding((CoordinatorLayout) rootView, btnSave, ivRedo,
          ivUndo, multiColorPickerView, rbColor1, rbColor2, rbColor3, rgLed);
    }
    // Example: if btn_save and iv_redo are found but iv_undo is absent, id still holds
    // R.id.iv_undo, and that entry's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

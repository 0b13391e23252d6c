/*
 * Holds typed references to the views of the drawer_shower layout, so callers reach its bubbles,
 * check boxes, images and text views without looking them up again. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up twenty-six child views in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. The binding
 * keeps no state besides these final references, so one instance stays tied to the single view
 * tree it was bound from.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import pw.xiaohaozi.bubbleview.BubbleView;

public final class DrawerShowerBinding implements ViewBinding {
  /**
   * The root passed to bind; it is private and only reachable through getRoot, while the child
   * views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleLayout1;

  @NonNull
  public final BubbleView bubbleShowerLayout;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivShower;

  @NonNull
  public final ImageView ivTemperture;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  /**
   * radioGroup and rgColor are plain LinearLayoutCompat containers, not RadioGroup, so the rb
   * check boxes inside them are not made mutually exclusive by the container itself.
   */
  @NonNull
  public final LinearLayoutCompat radioGroup;

  @NonNull
  public final AppCompatCheckBox rbCool;

  @NonNull
  public final AppCompatCheckBox rbCustom;

  @NonNull
  public final AppCompatCheckBox rbParty;

  @NonNull
  public final AppCompatCheckBox rbRandom;

  @NonNull
  public final AppCompatCheckBox rbRelax;

  @NonNull
  public final AppCompatCheckBox rbStatic;

  @NonNull
  public final AppCompatCheckBox rbTemp;

  @NonNull
  public final AppCompatCheckBox rbWarm;

  @NonNull
  public final LinearLayoutCompat rgColor;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvShowerMode;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempf;

  /**
   * viewLine is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind; it stores each argument as given
   * and checks nothing, relying on bind to have rejected missing views first.
   */
  private DrawerShowerBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleView bubbleLayout1,
      @NonNull BubbleView bubbleShowerLayout, @NonNull MaterialCheckBox cbCheck,
      @NonNull ImageView imageView3, @NonNull ImageView ivShower, @NonNull ImageView ivTemperture,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull LinearLayoutCompat radioGroup,
      @NonNull AppCompatCheckBox rbCool, @NonNull AppCompatCheckBox rbCustom,
      @NonNull AppCompatCheckBox rbParty, @NonNull AppCompatCheckBox rbRandom,
      @NonNull AppCompatCheckBox rbRelax, @NonNull AppCompatCheckBox rbStatic,
      @NonNull AppCompatCheckBox rbTemp, @NonNull AppCompatCheckBox rbWarm,
      @NonNull LinearLayoutCompat rgColor, @NonNull TextView textView16,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView tvDeviceName,
      @NonNull TextView tvMode1, @NonNull TextView tvShowerMode, @NonNull TextView tvTemp,
      @NonNull TextView tvTempf, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bubbleLayout1 = bubbleLayout1;
    this.bubbleShowerLayout = bubbleShowerLayout;
    this.cbCheck = cbCheck;
    this.imageView3 = imageView3;
    this.ivShower = ivShower;
    this.ivTemperture = ivTemperture;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.radioGroup = radioGroup;
    this.rbCool = rbCool;
    this.rbCustom = rbCustom;
    this.rbParty = rbParty;
    this.rbRandom = rbRandom;
    this.rbRelax = rbRelax;
    this.rbStatic = rbStatic;
    this.rbTemp = rbTemp;
    this.rbWarm = rbWarm;
    this.rgColor = rgColor;
    this.textView16 = textView16;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvDeviceName = tvDeviceName;
    this.tvMode1 = tvMode1;
    this.tvShowerMode = tvShowerMode;
    this.tvTemp = tvTemp;
    this.tvTempf = tvTempf;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ConstraintLayout type, narrowing ViewBinding's View return so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes get no
   * parent to build layout params from, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DrawerShowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerShowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching is left to the addView below; this keeps the returned view the
    // inflated root rather than parent, which bind then casts.
    View root = inflater.inflate(R.layout.drawer_shower, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // must be given whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all twenty-six IDs below, otherwise this throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static DrawerShowerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID that was
    // being searched, which the error message then resolves to a name.
    int id;
    // Each step sets id, then searches rootView's descendants; the first null breaks out, so only
    // the first missing view in this order is reported. For example, if both iv_shower and tv_temp
    // are absent, the exception names iv_shower.
    missingId: {
      id = R.id.bubble_layout1;
      // findChildViewById takes its return type from the variable, so a view with this ID but an
      // incompatible class makes the assignment throw ClassCastException rather than yield null.
      BubbleView bubbleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout1 == null) {
        break missingId;
      }

      id = R.id.bubble_shower_layout;
      BubbleView bubbleShowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleShowerLayout == null) {
        break missingId;
      }

      id = R.id.cb_check;
      MaterialCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_shower;
      ImageView ivShower = ViewBindings.findChildViewById(rootView, id);
      if (ivShower == null) {
        break missingId;
      }

      id = R.id.iv_temperture;
      ImageView ivTemperture = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperture == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayoutCompat radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_cool;
      AppCompatCheckBox rbCool = ViewBindings.findChildViewById(rootView, id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      AppCompatCheckBox rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_party;
      AppCompatCheckBox rbParty = ViewBindings.findChildViewById(rootView, id);
      if (rbParty == null) {
        break missingId;
      }

      id = R.id.rb_random;
      AppCompatCheckBox rbRandom = ViewBindings.findChildViewById(rootView, id);
      if (rbRandom == null) {
        break missingId;
      }

      id = R.id.rb_relax;
      AppCompatCheckBox rbRelax = ViewBindings.findChildViewById(rootView, id);
      if (rbRelax == null) {
        break missingId;
      }

      id = R.id.rb_static;
      AppCompatCheckBox rbStatic = ViewBindings.findChildViewById(rootView, id);
      if (rbStatic == null) {
        break missingId;
      }

      id = R.id.rb_temp;
      AppCompatCheckBox rbTemp = ViewBindings.findChildViewById(rootView, id);
      if (rbTemp == null) {
        break missingId;
      }

      id = R.id.rb_warm;
      AppCompatCheckBox rbWarm = ViewBindings.findChildViewById(rootView, id);
      if (rbWarm == null) {
        break missingId;
      }

      id = R.id.rg_color;
      LinearLayoutCompat rgColor = ViewBindings.findChildViewById(rootView, id);
      if (rgColor == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mode1;
      TextView tvMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tv_shower_mode;
      TextView tvShowerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowerMode == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tempf;
      TextView tvTempf = ViewBindings.findChildViewById(rootView, id);
      if (tvTempf == null) {
        break missingId;
      }

      // view_line is the last lookup, so a layout missing only this view still runs all
      // twenty-five earlier searches before failing.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the new binding is non-null;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DrawerShowerBinding((ConstraintLayout) rootView, bubbleLayout1, bubbleShowerLayout,
          cbCheck, imageView3, ivShower, ivTemperture, linearLayoutCompat4, radioGroup, rbCool,
          rbCustom, rbParty, rbRandom, rbRelax, rbStatic, rbTemp, rbWarm, rgColor, textView16,
          textView24, textView25, tvDeviceName, tvMode1, tvShowerMode, tvTemp, tvTempf, viewLine);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends in, for example,
    // id/iv_shower.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the drawer_dusk layout in an object that holds typed references to its 21 identified child
 * views, so callers reach them without looking each one up themselves. The inflate overloads
 * create the view tree and hand its root to bind. bind looks up every child by ID in a fixed order
 * and then builds the binding through the private constructor. If any lookup fails, no binding is
 * built: bind throws a NullPointerException naming the first ID it could not find. Every field is
 * final, so each instance always points at the one view tree it was bound to.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import pw.xiaohaozi.bubbleview.BubbleView;

/**
 * Implements ViewBinding, so getRoot gives any code that works with ViewBinding the top view of
 * this layout.
 */
public final class DrawerDuskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once, in the constructor. That constructor runs only
   * after bind found each view, so these references are never null on a constructed instance.
   */
  @NonNull
  public final BubbleView bubbleLayout;

  @NonNull
  public final BubbleView bubbleLayout1;

  @NonNull
  public final BubbleView bubblePresetLayout;

  @NonNull
  public final MaterialCheckBox cbCheck;

  @NonNull
  public final AppCompatCheckBox cbDark;

  @NonNull
  public final AppCompatCheckBox cbLight;

  /**
   * The two Guideline fields are ConstraintLayout positioning helpers, found and required like any
   * visible child.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivDuskGlasses;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final AppCompatSeekBar seekbarLight;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMode1;

  @NonNull
  public final TextView tvPresetMode;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument was found.
   */
  private DrawerDuskBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleView bubbleLayout,
      @NonNull BubbleView bubbleLayout1, @NonNull BubbleView bubblePresetLayout,
      @NonNull MaterialCheckBox cbCheck, @NonNull AppCompatCheckBox cbDark,
      @NonNull AppCompatCheckBox cbLight, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView3, @NonNull ImageView ivDuskGlasses,
      @NonNull RecyclerView rvPreset, @NonNull AppCompatSeekBar seekbarLight,
      @NonNull TextView textView16, @NonNull TextView textView18, @NonNull TextView textView22,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMode, @NonNull TextView tvMode1,
      @NonNull TextView tvPresetMode) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleLayout1 = bubbleLayout1;
    this.bubblePresetLayout = bubblePresetLayout;
    this.cbCheck = cbCheck;
    this.cbDark = cbDark;
    this.cbLight = cbLight;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.ivDuskGlasses = ivDuskGlasses;
    this.rvPreset = rvPreset;
    this.seekbarLight = seekbarLight;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView22 = textView22;
    this.tvDeviceName = tvDeviceName;
    this.tvMode = tvMode;
    this.tvMode1 = tvMode1;
    this.tvPresetMode = tvPresetMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static DrawerDuskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a parent and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerDuskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent rather than the new root. A non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.drawer_dusk, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, so bind below still receives the layout's own root. The
      // root is added as the parent's last child.
      parent.addView(root);
    }
    // Inflating and binding share one path, so a layout missing an ID fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static DrawerDuskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block. The only way to leave it without an
    // exception is the return at its end.
    missingId: {
      id = R.id.bubble_layout;
      // The generic lookup returns the type expected by the local variable. A view found under
      // this ID but of another class would make the assignment throw ClassCastException.
      BubbleView bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_layout1;
      BubbleView bubbleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout1 == null) {
        break missingId;
      }

      id = R.id.bubble_preset_layout;
      BubbleView bubblePresetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubblePresetLayout == null) {
        break missingId;
      }

      id = R.id.cb_check;
      MaterialCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_dark;
      AppCompatCheckBox cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cb_light;
      AppCompatCheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_dusk_glasses;
      ImageView ivDuskGlasses = ViewBindings.findChildViewById(rootView, id);
      if (ivDuskGlasses == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.seekbar_light;
      AppCompatSeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode1;
      TextView tvMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMode1 == null) {
        break missingId;
      }

      id = R.id.tv_preset_mode;
      TextView tvPresetMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetMode == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // but only after all 21 lookups have succeeded.
      return new DrawerDuskBinding((ConstraintLayout) rootView, bubbleLayout, bubbleLayout1,
          bubblePresetLayout, cbCheck, cbDark, cbLight, guideline2, guideline3, imageView11,
          imageView12, imageView3, ivDuskGlasses, rvPreset, seekbarLight, textView16, textView18,
          textView22, tvDeviceName, tvMode, tvMode1, tvPresetMode);
    }
    // id still holds the ID whose lookup failed. For example, if only cb_dark is absent, the first
    // five lookups succeed, id is R.id.cb_dark, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure with a NullPointerException rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

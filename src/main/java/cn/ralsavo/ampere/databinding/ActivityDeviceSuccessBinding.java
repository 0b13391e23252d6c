/*
 * Gives typed access to the six child views of the activity_device_success layout, among them a
 * button, a SurfaceView and a FrameLayout. The inflate overloads build the view tree and hand its
 * root to bind, which finds each child by id and builds the instance. bind can also wrap a root
 * inflated elsewhere. Every field is final and set once in the private constructor, so the
 * references stay fixed after binding.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final SurfaceView svStart;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWellcome;

  @NonNull
  public final FrameLayout videoGroup;

  private ActivityDeviceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull SurfaceView svStart, @NonNull TextView textView15,
      @NonNull TextView tvNickname, @NonNull TextView tvWellcome, @NonNull FrameLayout videoGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.svStart = svStart;
    this.textView15 = textView15;
    this.tvNickname = tvNickname;
    this.tvWellcome = tvWellcome;
    this.videoGroup = videoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while still returning the layout root, which bind needs. The attach happens afterwards when
    // requested.
    View root = inflater.inflate(R.layout.activity_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are searched in a fixed order, btn_back first and video_group last, and the first
    // null ends the block with id still holding that view's id. If sv_start is absent, for
    // instance, the lookups from textView15 onward are skipped and the message names sv_start.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.sv_start;
      SurfaceView svStart = ViewBindings.findChildViewById(rootView, id);
      if (svStart == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_wellcome;
      TextView tvWellcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWellcome == null) {
        break missingId;
      }

      id = R.id.video_group;
      FrameLayout videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must itself be a ConstraintLayout or a
      // ClassCastException follows.
      return new ActivityDeviceSuccessBinding((ConstraintLayout) rootView, btnBack, svStart,
          textView15, tvNickname, tvWellcome, videoGroup);
    }
    // Reached only through a break. The message carries the resource name rather than a raw
    // integer, which makes a mismatch between layout and binding readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

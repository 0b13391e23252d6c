/*
 * Binds the activity_device_reconnect layout to typed view fields so callers skip repeated
 * lookups. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind finds every child once and throws if any is absent.
 * After that, the root and the five child references stay fixed for the object's lifetime.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

public final class ActivityDeviceReconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupAddDevice;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvWait;

  private ActivityDeviceReconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAddDevice, @NonNull ImageView ivLoading, @NonNull ImageView ivLogo,
      @NonNull TextView tvLook, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.groupAddDevice = groupAddDevice;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.tvLook = tvLook;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceReconnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the first absent
    // view in lookup order. For example, if group_add_device is found but iv_loading is not, the
    // exception names iv_loading and the later views are never searched.
    missingId: {
      id = R.id.group_add_device;
      Group groupAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityDeviceReconnectBinding((ConstraintLayout) rootView, groupAddDevice,
          ivLoading, ivLogo, tvLook, tvWait);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_device_vaild layout, whose root is a LinearLayoutCompat, and exposes its two
 * buttons and one text view as final fields. Both inflate overloads defer to bind. bind requires
 * all three children to exist under the root and throws naming the first missing one.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityDeviceVaildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnGotBack;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDeviceVaildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnGotBack, @NonNull MaterialButton btnRetry,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnGotBack = btnGotBack;
    this.btnRetry = btnRetry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceVaildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceVaildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView then attaches it when
    // the caller asked for that.
    View root = inflater.inflate(R.layout.activity_device_vaild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceVaildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_got_back, btn_retry, tv_name. For example, a layout lacking btn_retry stops
    // there with id set to btn_retry, and tv_name is not searched.
    missingId: {
      id = R.id.btn_got_back;
      MaterialButton btnGotBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGotBack == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat; any other root type fails with
      // ClassCastException.
      return new ActivityDeviceVaildBinding((LinearLayoutCompat) rootView, btnGotBack, btnRetry,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

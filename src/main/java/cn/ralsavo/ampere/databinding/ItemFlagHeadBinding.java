/*
 * Binds the item_flag_head layout: its LinearLayoutCompat root and one tvTitle child, reached
 * through either inflate overload or through bind on a view that already exists.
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

public final class ItemFlagHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemFlagHeadBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlagHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlagHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flag_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlagHeadBinding bind(@NonNull View rootView) {
    // A missing tv_title ends binding with a NullPointerException whose message carries the ID's
    // resource name, so no holder is built with a null field.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing child is reported before a wrong root
    // type would throw ClassCastException.
    return new ItemFlagHeadBinding((LinearLayoutCompat) rootView, tvTitle);
  }
}

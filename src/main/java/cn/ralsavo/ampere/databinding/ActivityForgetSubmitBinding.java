/*
 * Wraps the activity_forget_submit layout, holding its LinearLayoutCompat root and two TextViews
 * found by ID. The inflate overloads inflate the layout and hand the root to bind. bind either
 * returns the filled object or throws for the first child it cannot find.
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

public final class ActivityForgetSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvNode;

  /**
   * Private, so bind is the only place instances are made, and neither TextView can be null in
   * one.
   */
  private ActivityForgetSubmitBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvForget, @NonNull TextView tvNode) {
    this.rootView = rootView;
    this.tvForget = tvForget;
    this.tvNode = tvNode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The search order is tv_forget, then tv_node. When both are missing, the message names
    // tv_forget, because the first miss breaks out.
    missingId: {
      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      return new ActivityForgetSubmitBinding((LinearLayoutCompat) rootView, tvForget, tvNode);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

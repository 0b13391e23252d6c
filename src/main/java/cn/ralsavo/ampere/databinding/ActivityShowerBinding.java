/*
 * Binds the activity_shower layout, whose root is itself a DrawerLayout. bind first takes the root
 * as the drawer, then finds the view with id drawer_shower and binds it as a nested
 * DrawerShowerBinding. It then looks up the remaining four views, so callers reach that included
 * section's views through the drawerShower field. As in the other bindings, a missing view ends in
 * a NullPointerException naming its id.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.RoundProgressBar;

public final class ActivityShowerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself as the drawer.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Binding of the section with id drawer_shower, built by DrawerShowerBinding.bind from the view
   * found under the root.
   */
  @NonNull
  public final DrawerShowerBinding drawerShower;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final RoundProgressBar progressBattery;

  private ActivityShowerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull DrawerShowerBinding drawerShower, @NonNull ImageView ivBack,
      @NonNull ImageView ivMonitor, @NonNull LinearLayoutCompat layoutTop,
      @NonNull RoundProgressBar progressBattery) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerShower = drawerShower;
    this.ivBack = ivBack;
    this.ivMonitor = ivMonitor;
    this.layoutTop = layoutTop;
    this.progressBattery = progressBattery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added below only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_shower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowerBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer.
    DrawerLayout drawer = (DrawerLayout) rootView;

    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.drawer_shower;
      // Looked up as a plain View because it goes straight to DrawerShowerBinding.bind instead of
      // being stored as is.
      View drawerShower = ViewBindings.findChildViewById(rootView, id);
      if (drawerShower == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing iv_back or later view.
      DrawerShowerBinding binding_drawerShower = DrawerShowerBinding.bind(drawerShower);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_monitor;
      ImageView ivMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayoutCompat layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progress_battery;
      RoundProgressBar progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      // The root has already passed the DrawerLayout cast at the top of bind, so this cast cannot
      // fail here.
      return new ActivityShowerBinding((DrawerLayout) rootView, drawer, binding_drawerShower, ivBack,
          ivMonitor, layoutTop, progressBattery);
    }
    // Converts the id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

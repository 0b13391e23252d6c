/*
 * Binds the activity_dusk layout, whose root is a DrawerLayout, to seven typed fields, one of them
 * a nested binding for an included drawer section. bind searches the root for each child and
 * builds the nested binding from the view found under drawer_dusk. It reuses the root itself as
 * the drawer field. The inflate overloads produce the root and pass it to bind, so both entry
 * points share the same checks.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;
import cn.ralsavo.ampere.widgets.RoundProgressBar;

public final class ActivityDuskBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox cbDrive;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * A binding for the sub-layout found under drawer_dusk rather than a plain view; that
   * sub-layout's children are reached through this object.
   */
  @NonNull
  public final DrawerDuskBinding drawerDusk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuzzer;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final RoundProgressBar progressBattery;

  private ActivityDuskBinding(@NonNull DrawerLayout rootView, @NonNull CheckBox cbDrive,
      @NonNull DrawerLayout drawer, @NonNull DrawerDuskBinding drawerDusk,
      @NonNull ImageView ivBack, @NonNull ImageView ivBuzzer,
      @NonNull LinearLayoutCompat layoutTop, @NonNull RoundProgressBar progressBattery) {
    this.rootView = rootView;
    this.cbDrive = cbDrive;
    this.drawer = drawer;
    this.drawerDusk = drawerDusk;
    this.ivBack = ivBack;
    this.ivBuzzer = ivBuzzer;
    this.layoutTop = layoutTop;
    this.progressBattery = progressBattery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root inflated unattached so bind receives the DrawerLayout itself; addView attaches it
    // afterwards when asked.
    View root = inflater.inflate(R.layout.activity_dusk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, id keeps the id of the first absent child. For example, if cb_drive and
    // drawer_dusk exist but iv_back does not, the message names iv_back.
    missingId: {
      id = R.id.cb_drive;
      CheckBox cbDrive = ViewBindings.findChildViewById(rootView, id);
      if (cbDrive == null) {
        break missingId;
      }

      // The root is cast directly instead of searched, since it is the drawer. A root of another
      // type throws ClassCastException here, before the remaining lookups.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_dusk;
      // Fetched as a plain View because it is handed to DrawerDuskBinding.bind to build the nested
      // binding.
      View drawerDusk = ViewBindings.findChildViewById(rootView, id);
      if (drawerDusk == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly rather than
      // through the missingId path, so its message comes from the nested binding.
      DrawerDuskBinding binding_drawerDusk = DrawerDuskBinding.bind(drawerDusk);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buzzer;
      ImageView ivBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (ivBuzzer == null) {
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

      return new ActivityDuskBinding((DrawerLayout) rootView, cbDrive, drawer, binding_drawerDusk,
          ivBack, ivBuzzer, layoutTop, progressBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

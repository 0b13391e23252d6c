/*
 * Wraps activity_home, whose DrawerLayout root also fills the drawer field, plus two included
 * sub-layouts and three more views. bind looks up each child by ID. The two includes are found as
 * plain views and wrapped by their own binding classes, so this object nests a DrawerMainBinding
 * and a DrawerMenuBinding. Any ID missing from this layout ends in a NullPointerException naming
 * it.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds the views of the activity_home layout; the drawer is the root itself.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * A nested binding rather than a view; the included view itself is reached through
   * drawerMain.getRoot().
   */
  @NonNull
  public final DrawerMainBinding drawerMain;

  @NonNull
  public final DrawerMenuBinding drawerMenu;

  /**
   * Declared as TextView, so the view with ID iv_logo must be a TextView, or bind fails on
   * assignment.
   */
  @NonNull
  public final TextView ivLogo;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final LinearLayoutCompat layoutTop;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer, @NonNull DrawerMainBinding drawerMain, @NonNull DrawerMenuBinding drawerMenu, @NonNull TextView ivLogo, @NonNull TextView ivMenu, @NonNull LinearLayoutCompat layoutTop) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerMain = drawerMain;
    this.drawerMenu = drawerMenu;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast here for drawer and again in the constructor call, so both fields hold
      // the same object. A root that is not a DrawerLayout throws ClassCastException before any
      // lookup runs.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_main;
      View drawerMain = ViewBindings.findChildViewById(rootView, id);
      if (drawerMain == null) {
        break missingId;
      }
      // The included view is handed to DrawerMainBinding.bind here, before drawer_menu is
      // searched. If a later ID is missing, this nested binding is discarded along with everything
      // else.
      DrawerMainBinding binding_drawerMain = DrawerMainBinding.bind(drawerMain);

      id = R.id.drawer_menu;
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // Same nesting for drawer_menu. Whatever DrawerMenuBinding.bind does with the view happens
      // outside this method's missing-ID handling, which only covers the null check above.
      DrawerMenuBinding binding_drawerMenu = DrawerMenuBinding.bind(drawerMenu);

      id = R.id.iv_logo;
      TextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      TextView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayoutCompat layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Passing rootView and drawer separately keeps getRoot and the drawer field pointing at one
      // DrawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawer, binding_drawerMain, binding_drawerMenu, ivLogo, ivMenu, layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

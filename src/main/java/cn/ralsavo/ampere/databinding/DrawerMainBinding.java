/*
 * Binds the inflated drawer_main tree, whose root is a NestedScrollView holding eleven required
 * views: three MaterialButtons, a BubbleView, two ConstraintLayout Groups, two RecyclerViews and
 * three TextViews. inflate builds the tree and passes it to bind, which searches the root for each
 * id in a fixed order. bind throws at the first one absent, so the binding exists only when all
 * eleven are found. The class stores references and nothing else; adapters for the RecyclerViews
 * and visibility of the Groups are set by whoever holds it.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;
import pw.xiaohaozi.bubbleview.BubbleView;

/**
 * Binds the views of the drawer_main layout, the home content included by activity_home.
 */
public final class DrawerMainBinding implements ViewBinding {
  /**
   * Kept as NestedScrollView so getRoot can return the scrolling container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddDevice;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnSignUp;

  /**
   * Comes from the pw.xiaohaozi.bubbleview library; bind only requires that bubble_layout be of
   * that type.
   */
  @NonNull
  public final BubbleView bubbleLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call can show or hide a whole set.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupNoLogin;

  @NonNull
  public final TextView ivAmpereDevice;

  /**
   * No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvLounge;

  @NonNull
  public final TextView tvAmpereDevice;

  @NonNull
  public final TextView tvName;

  /**
   * Private: instances come only from bind, after all eleven lookups have returned non-null views.
   */
  private DrawerMainBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnAddDevice, @NonNull MaterialButton btnRegister, @NonNull MaterialButton btnSignUp, @NonNull BubbleView bubbleLayout, @NonNull Group groupLogin, @NonNull Group groupNoLogin, @NonNull TextView ivAmpereDevice, @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvLounge, @NonNull TextView tvAmpereDevice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnRegister = btnRegister;
    this.btnSignUp = btnSignUp;
    this.bubbleLayout = bubbleLayout;
    this.groupLogin = groupLogin;
    this.groupNoLogin = groupNoLogin;
    this.ivAmpereDevice = ivAmpereDevice;
    this.rvDevice = rvDevice;
    this.rvLounge = rvLounge;
    this.tvAmpereDevice = tvAmpereDevice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the NestedScrollView LayoutParams from
    // parent; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order starts at btn_add_device and ends at tv_name; a layout missing both group_login
    // and tv_name reports group_login, since the block is left at the first null.
    missingId: {
      id = R.id.btn_add_device;
      MaterialButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      BubbleView bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_no_login;
      Group groupNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLogin == null) {
        break missingId;
      }

      id = R.id.iv_ampere_device;
      TextView ivAmpereDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAmpereDevice == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_lounge;
      RecyclerView rvLounge = ViewBindings.findChildViewById(rootView, id);
      if (rvLounge == null) {
        break missingId;
      }

      id = R.id.tv_ampere_device;
      TextView tvAmpereDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpereDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, even though all eleven
      // children were found.
      return new DrawerMainBinding((NestedScrollView) rootView, btnAddDevice, btnRegister, btnSignUp, bubbleLayout, groupLogin, groupNoLogin, ivAmpereDevice, rvDevice, rvLounge, tvAmpereDevice, tvName);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of an inflated dialog_drive_mode tree: its
 * LinearLayoutCompat root, a CheckBox and an ImageView. Both inflate overloads build the tree and
 * pass its root to bind. bind finds each child by id and either returns a filled binding or
 * throws, so a caller never holds a binding with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds dialog_drive_mode, the Driving Mode explainer with its "don't show again" box.
 */
public final class DialogDriveModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbShowAgain;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so the only way to get an instance is through bind after both lookups succeed.
   */
  private DialogDriveModeBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbShowAgain, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cbShowAgain = cbShowAgain;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriveModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's LayoutParams
    // from that parent; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_drive_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriveModeBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so breaking out leaves it naming the first view not found:
    // cb_show_again is reported before iv_close is even searched.
    missingId: {
      id = R.id.cb_show_again;
      CheckBox cbShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayoutCompat.
      return new DialogDriveModeBinding((LinearLayoutCompat) rootView, cbShowAgain, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

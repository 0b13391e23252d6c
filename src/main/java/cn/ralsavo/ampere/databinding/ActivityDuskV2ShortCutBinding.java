/*
 * Holds typed references to the root layout and three child views of one inflated layout. Either
 * inflate path ends in bind, which looks up each child by id and builds the binding only when all
 * three are found.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * Binds activity_dusk_v2_short_cut: the shortcut switch, its tips and the preset list.
 */
public final class ActivityDuskV2ShortCutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat cbMonitor;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final TextView tvTips;

  private ActivityDuskV2ShortCutBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchCompat cbMonitor, @NonNull RecyclerView rvPreset, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbMonitor = cbMonitor;
    this.rvPreset = rvPreset;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuskV2ShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters declared on the root in XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuskV2ShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly; when attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dusk_v2_short_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuskV2ShortCutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a view is missing the break leaves id holding that
    // view's id, and its resource name goes into the exception. The root must be a
    // LinearLayoutCompat, or the cast on success throws.
    int id;
    missingId: {
      id = R.id.cb_monitor;
      SwitchCompat cbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitor == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityDuskV2ShortCutBinding((LinearLayoutCompat) rootView, cbMonitor, rvPreset, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

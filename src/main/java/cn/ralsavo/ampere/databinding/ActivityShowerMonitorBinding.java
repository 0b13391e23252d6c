/*
 * Collects the views of the activity_shower_monitor layout into one object with a public final
 * field per view, plus a nested LayoutGoalLiterBinding for the goal section. inflate inflates the
 * layout detached, optionally adds it to the given parent, and hands the root to bind. bind finds
 * each child by id in a fixed order; the first null result ends the search and is reported by
 * resource name in a NullPointerException, so an instance exists only once every view was found.
 * The root must be a CoordinatorLayout for the final cast to succeed.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.ralsavo.ampere.R;
import cn.ralsavo.mvvm.widgets.SimpleToolbarView;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was built from; a new inflation needs a new call to inflate or bind.
 */
public final class ActivityShowerMonitorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout that bind cast it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbGetBetter;

  @NonNull
  public final CheckBox cbGoAverage;

  @NonNull
  public final CheckBox cbKnowFlow;

  @NonNull
  public final CheckBox cbMonitor;

  @NonNull
  public final CheckBox cbPerformShower;

  @NonNull
  public final CheckBox cbSetWater;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView edShowTime;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupUsageNotifications;

  @NonNull
  public final ImageView ivLeftFragment;

  @NonNull
  public final ImageView ivRightFragment;

  @NonNull
  public final LinearLayout layoutFlowRate;

  @NonNull
  public final LinearLayoutCompat layoutGetBetter;

  /**
   * Holds a nested binding rather than a View; the included section's views are reached through
   * its fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutGoalLiterBinding layoutGoalLiter;

  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final LinearLayoutCompat layoutPerformShower;

  @NonNull
  public final LinearLayoutCompat layoutWaterPressure;

  @NonNull
  public final LinearLayoutCompat layoutWaterUsage;

  /**
   * These four are CheckBoxes inside rgShowerGoal, a LinearLayoutCompat rather than a RadioGroup,
   * so checking one does not by itself uncheck the others.
   */
  @NonNull
  public final CheckBox rbShowerGoal50;

  @NonNull
  public final CheckBox rbShowerGoal70;

  @NonNull
  public final CheckBox rbShowerGoal90;

  @NonNull
  public final CheckBox rbShowerLimit;

  @NonNull
  public final LinearLayoutCompat rgShowerGoal;

  @NonNull
  public final AppCompatSeekBar seekbarWaterPressure;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final SimpleToolbarView toolbar;

  @NonNull
  public final TextView tvFlowRate;

  @NonNull
  public final TextView tvTooltips;

  @NonNull
  public final TextView tvUsage;

  /**
   * view2 to view5 are plain Views, so only the base View API is available on them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 vpFlowRate;

  /**
   * Private, so bind is the only source of instances. Argument order must match the constructor
   * call at the end of bind; many parameters share the TextView or CheckBox type, so two swapped
   * arguments would still compile and silently wire fields to the wrong views.
   */
  private ActivityShowerMonitorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CheckBox cbGetBetter, @NonNull CheckBox cbGoAverage,
      @NonNull CheckBox cbKnowFlow, @NonNull CheckBox cbMonitor,
      @NonNull CheckBox cbPerformShower, @NonNull CheckBox cbSetWater, @NonNull TextView edShowTime,
      @NonNull Group groupUsageNotifications, @NonNull ImageView ivLeftFragment,
      @NonNull ImageView ivRightFragment, @NonNull LinearLayout layoutFlowRate,
      @NonNull LinearLayoutCompat layoutGetBetter, @NonNull LayoutGoalLiterBinding layoutGoalLiter,
      @NonNull ConstraintLayout layoutNotification,
      @NonNull LinearLayoutCompat layoutPerformShower,
      @NonNull LinearLayoutCompat layoutWaterPressure,
      @NonNull LinearLayoutCompat layoutWaterUsage, @NonNull CheckBox rbShowerGoal50,
      @NonNull CheckBox rbShowerGoal70, @NonNull CheckBox rbShowerGoal90,
      @NonNull CheckBox rbShowerLimit, @NonNull LinearLayoutCompat rgShowerGoal,
      @NonNull AppCompatSeekBar seekbarWaterPressure, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView31, @NonNull TextView textView33,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull SimpleToolbarView toolbar,
      @NonNull TextView tvFlowRate, @NonNull TextView tvTooltips, @NonNull TextView tvUsage,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull ViewPager2 vpFlowRate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbGetBetter = cbGetBetter;
    this.cbGoAverage = cbGoAverage;
    this.cbKnowFlow = cbKnowFlow;
    this.cbMonitor = cbMonitor;
    this.cbPerformShower = cbPerformShower;
    this.cbSetWater = cbSetWater;
    this.edShowTime = edShowTime;
    this.groupUsageNotifications = groupUsageNotifications;
    this.ivLeftFragment = ivLeftFragment;
    this.ivRightFragment = ivRightFragment;
    this.layoutFlowRate = layoutFlowRate;
    this.layoutGetBetter = layoutGetBetter;
    this.layoutGoalLiter = layoutGoalLiter;
    this.layoutNotification = layoutNotification;
    this.layoutPerformShower = layoutPerformShower;
    this.layoutWaterPressure = layoutWaterPressure;
    this.layoutWaterUsage = layoutWaterUsage;
    this.rbShowerGoal50 = rbShowerGoal50;
    this.rbShowerGoal70 = rbShowerGoal70;
    this.rbShowerGoal90 = rbShowerGoal90;
    this.rbShowerLimit = rbShowerLimit;
    this.rgShowerGoal = rgShowerGoal;
    this.seekbarWaterPressure = seekbarWaterPressure;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.toolbar = toolbar;
    this.tvFlowRate = tvFlowRate;
    this.tvTooltips = tvTooltips;
    this.tvUsage = tvUsage;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.vpFlowRate = vpFlowRate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowerMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowerMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually, so the result wraps the layout root, while
    // passing parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_shower_monitor, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowerMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any null check skips the return and lands on the throw below, with id holding
    // the id of the lookup that failed.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_get_better;
      CheckBox cbGetBetter = ViewBindings.findChildViewById(rootView, id);
      if (cbGetBetter == null) {
        break missingId;
      }

      id = R.id.cb_go_average;
      CheckBox cbGoAverage = ViewBindings.findChildViewById(rootView, id);
      if (cbGoAverage == null) {
        break missingId;
      }

      id = R.id.cb_know_flow;
      CheckBox cbKnowFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbKnowFlow == null) {
        break missingId;
      }

      id = R.id.cb_monitor;
      CheckBox cbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitor == null) {
        break missingId;
      }

      id = R.id.cb_perform_shower;
      CheckBox cbPerformShower = ViewBindings.findChildViewById(rootView, id);
      if (cbPerformShower == null) {
        break missingId;
      }

      id = R.id.cb_set_water;
      CheckBox cbSetWater = ViewBindings.findChildViewById(rootView, id);
      if (cbSetWater == null) {
        break missingId;
      }

      id = R.id.ed_show_time;
      TextView edShowTime = ViewBindings.findChildViewById(rootView, id);
      if (edShowTime == null) {
        break missingId;
      }

      // A Group is a View in the hierarchy, so the same child-by-id lookup finds it like any other
      // view.
      id = R.id.group_usage_notifications;
      Group groupUsageNotifications = ViewBindings.findChildViewById(rootView, id);
      if (groupUsageNotifications == null) {
        break missingId;
      }

      id = R.id.iv_left_fragment;
      ImageView ivLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftFragment == null) {
        break missingId;
      }

      id = R.id.iv_right_fragment;
      ImageView ivRightFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFragment == null) {
        break missingId;
      }

      id = R.id.layout_flow_rate;
      LinearLayout layoutFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowRate == null) {
        break missingId;
      }

      id = R.id.layout_get_better;
      LinearLayoutCompat layoutGetBetter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetBetter == null) {
        break missingId;
      }

      id = R.id.layout_goal_liter;
      // Only the included section's root is found and null-checked here, as a plain View.
      View layoutGoalLiter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalLiter == null) {
        break missingId;
      }
      // The included section's own views are resolved inside LayoutGoalLiterBinding.bind; any
      // exception it throws leaves this method before the later lookups run.
      LayoutGoalLiterBinding binding_layoutGoalLiter = LayoutGoalLiterBinding.bind(layoutGoalLiter);

      id = R.id.layout_notification;
      ConstraintLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = R.id.layout_perform_shower;
      LinearLayoutCompat layoutPerformShower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerformShower == null) {
        break missingId;
      }

      id = R.id.layout_water_pressure;
      LinearLayoutCompat layoutWaterPressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterPressure == null) {
        break missingId;
      }

      id = R.id.layout_water_usage;
      LinearLayoutCompat layoutWaterUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterUsage == null) {
        break missingId;
      }

      id = R.id.rb_shower_goal50;
      CheckBox rbShowerGoal50 = ViewBindings.findChildViewById(rootView, id);
      if (rbShowerGoal50 == null) {
        break missingId;
      }

      id = R.id.rb_shower_goal70;
      CheckBox rbShowerGoal70 = ViewBindings.findChildViewById(rootView, id);
      if (rbShowerGoal70 == null) {
        break missingId;
      }

      id = R.id.rb_shower_goal90;
      CheckBox rbShowerGoal90 = ViewBindings.findChildViewById(rootView, id);
      if (rbShowerGoal90 == null) {
        break missingId;
      }

      id = R.id.rb_shower_limit;
      CheckBox rbShowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbShowerLimit == null) {
        break missingId;
      }

      id = R.id.rg_shower_goal;
      LinearLayoutCompat rgShowerGoal = ViewBindings.findChildViewById(rootView, id);
      if (rgShowerGoal == null) {
        break missingId;
      }

      id = R.id.seekbar_water_pressure;
      AppCompatSeekBar seekbarWaterPressure = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWaterPressure == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      // SimpleToolbarView comes from the cn.ralsavo.mvvm.widgets package; it is found and
      // null-checked like the platform views.
      id = R.id.toolbar;
      SimpleToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_flow_rate;
      TextView tvFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRate == null) {
        break missingId;
      }

      id = R.id.tv_tooltips;
      TextView tvTooltips = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltips == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.vp_flow_rate;
      ViewPager2 vpFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (vpFlowRate == null) {
        break missingId;
      }

      // Every child has been checked by now; only the root cast can still fail, with
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityShowerMonitorBinding((CoordinatorLayout) rootView, btnSave, cbGetBetter,
          cbGoAverage, cbKnowFlow, cbMonitor, cbPerformShower, cbSetWater, edShowTime,
          groupUsageNotifications, ivLeftFragment, ivRightFragment, layoutFlowRate, layoutGetBetter,
          binding_layoutGoalLiter, layoutNotification, layoutPerformShower, layoutWaterPressure,
          layoutWaterUsage, rbShowerGoal50, rbShowerGoal70, rbShowerGoal90, rbShowerLimit,
          rgShowerGoal, seekbarWaterPressure, textView26, textView27, textView31, textView33,
          textView35, textView36, textView37, textView38, textView39, toolbar, tvFlowRate,
          tvTooltips, tvUsage, view2, view3, view4, view5, vpFlowRate);
    }
    // Only the first absent view is reported. Example: if every view up to layout_notification is
    // found but layout_perform_shower and tv_usage are both absent, id still holds
    // R.id.layout_perform_shower and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

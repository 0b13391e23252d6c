/*
 * Inflates layout_monitor_water_spray, or binds an existing view, and exposes seven radio buttons
 * together with the RadioGroup that forms the layout's root. Inflation always goes through bind.
 * It checks the seven button IDs one by one, in alphabetical order of ID, and throws
 * NullPointerException at the first one absent, so a returned binding holds only non-null views.
 * The root is cast to RadioGroup and stored twice: as rootView, returned by getRoot, and as the
 * public rgSpray.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * ViewBinding for {@code layout_monitor_water_spray}.
 */
public final class LayoutMonitorWaterSprayBinding implements ViewBinding {

    private final RadioGroup rootView;

    /**
     * The buttons are declared alphabetically by ID, not in size order. Field order gives no
     * ranking from very small to very large.
     */
    public final RadioButton rbLarge;
    public final RadioButton rbMedium;
    public final RadioButton rbMediumLarge;
    public final RadioButton rbSmall;
    public final RadioButton rbSmallMedium;
    public final RadioButton rbVeryLarge;
    public final RadioButton rbVerySmall;
    /**
     * Holds the same instance as rootView, so the checked state read through either reference is
     * identical.
     */
    public final RadioGroup rgSpray;

    private LayoutMonitorWaterSprayBinding(@NonNull RadioGroup rootView,
                                            @NonNull RadioButton rbLarge,
                                            @NonNull RadioButton rbMedium,
                                            @NonNull RadioButton rbMediumLarge,
                                            @NonNull RadioButton rbSmall,
                                            @NonNull RadioButton rbSmallMedium,
                                            @NonNull RadioButton rbVeryLarge,
                                            @NonNull RadioButton rbVerySmall,
                                            @NonNull RadioGroup rgSpray) {
        this.rootView = rootView;
        this.rbLarge = rbLarge;
        this.rbMedium = rbMedium;
        this.rbMediumLarge = rbMediumLarge;
        this.rbSmall = rbSmall;
        this.rbSmallMedium = rbSmallMedium;
        this.rbVeryLarge = rbVeryLarge;
        this.rbVerySmall = rbVerySmall;
        this.rgSpray = rgSpray;
    }

    @NonNull
    @Override
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorWaterSprayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorWaterSprayBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching is done here only when
        // requested. A true flag with a null parent throws NullPointerException at addView rather
        // than returning a detached view.
        View view = inflater.inflate(R.layout.layout_monitor_water_spray, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMonitorWaterSprayBinding bind(@NonNull View rootView) {
        // Lookups follow the alphabetical sequence of IDs, and the first missing one throws with
        // its resource name. For example, if both rb_small and rb_very_small are absent, the
        // message names rb_small, because it is checked earlier and rb_very_small is never
        // reached.
        int id = R.id.rb_large;
        RadioButton rbLarge = ViewBindings.findChildViewById(rootView, id);
        if (rbLarge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_medium;
        RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
        if (rbMedium == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_medium_large;
        RadioButton rbMediumLarge = ViewBindings.findChildViewById(rootView, id);
        if (rbMediumLarge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_small;
        RadioButton rbSmall = ViewBindings.findChildViewById(rootView, id);
        if (rbSmall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_small_medium;
        RadioButton rbSmallMedium = ViewBindings.findChildViewById(rootView, id);
        if (rbSmallMedium == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_very_large;
        RadioButton rbVeryLarge = ViewBindings.findChildViewById(rootView, id);
        if (rbVeryLarge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_very_small;
        RadioButton rbVerySmall = ViewBindings.findChildViewById(rootView, id);
        if (rbVerySmall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The root view itself is the radio group
        RadioGroup rgSpray = (RadioGroup) rootView;
        // A root of any type other than RadioGroup fails with ClassCastException at the cast, but
        // only after all seven buttons were resolved. The same cast root fills both the rootView
        // and rgSpray slots.
        return new LayoutMonitorWaterSprayBinding((RadioGroup) rootView, rbLarge, rbMedium,
                rbMediumLarge, rbSmall, rbSmallMedium, rbVeryLarge, rbVerySmall, rgSpray);
    }
}

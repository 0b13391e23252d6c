/*
 * Inflates layout_monitor_water_pressure, or binds an existing view tree, and exposes a seek bar
 * and three text views under a LinearLayoutCompat root. Both inflate overloads end in bind, which
 * finds each child by ID and throws before construction if any is missing, so every public field
 * is non-null once an instance exists. The fields are final and set only by the private
 * constructor, so a binding always points at the views of the single tree it was built from.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * ViewBinding for {@code layout_monitor_water_pressure}.
 */
public final class LayoutMonitorWaterPressureBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, and typed as LinearLayoutCompat because bind casts the root to
     * that class.
     */
    private final LinearLayoutCompat rootView;

    public final AppCompatSeekBar seekbarPressure;
    public final TextView textView31;
    public final TextView textView33;
    public final TextView tvProgress;

    private LayoutMonitorWaterPressureBinding(@NonNull LinearLayoutCompat rootView,
                                               @NonNull AppCompatSeekBar seekbarPressure,
                                               @NonNull TextView textView31,
                                               @NonNull TextView textView33,
                                               @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.seekbarPressure = seekbarPressure;
        this.textView31 = textView31;
        this.textView33 = textView33;
        this.tvProgress = tvProgress;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorWaterPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorWaterPressureBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params. Adding
        // the view by hand afterwards means a true flag needs a non-null parent, or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.layout_monitor_water_pressure, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMonitorWaterPressureBinding bind(@NonNull View rootView) {
        // The same id variable is reused for each lookup so that the exception can name the exact
        // resource that failed. The order of the lookups decides which view is reported when
        // several are absent: with both seekbar_pressure and tv_progress missing, only
        // seekbar_pressure appears in the message.
        int id = R.id.seekbar_pressure;
        AppCompatSeekBar seekbarPressure = ViewBindings.findChildViewById(rootView, id);
        if (seekbarPressure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.textView31;
        TextView textView31 = ViewBindings.findChildViewById(rootView, id);
        if (textView31 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.textView33;
        TextView textView33 = ViewBindings.findChildViewById(rootView, id);
        if (textView33 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_progress;
        TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
        if (tvProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after all four children were found. A layout with another root
        // type therefore still reports a missing child first, and otherwise fails here with
        // ClassCastException.
        return new LayoutMonitorWaterPressureBinding((LinearLayoutCompat) rootView, seekbarPressure, textView31,
                textView33, tvProgress);
    }
}

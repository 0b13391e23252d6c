/*
 * Inflates the layout_monitor_usa resource, or wraps a view that is already inflated, and exposes
 * its two radio buttons plus the radio group at its root as typed fields. Both inflate overloads
 * lead into bind, which finds each button by ID and throws if one is absent, so a binding that was
 * built never holds a null view.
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
 * ViewBinding for {@code layout_monitor_usa}.
 */
public final class LayoutMonitorUsaBinding implements ViewBinding {

    /**
     * Holds the same object as rgUsa, because bind passes the one cast root into both constructor
     * slots.
     */
    private final RadioGroup rootView;

    public final RadioButton rbUsaNo;
    public final RadioButton rbUsaYes;
    public final RadioGroup rgUsa;

    private LayoutMonitorUsaBinding(@NonNull RadioGroup rootView,
                                    @NonNull RadioButton rbUsaNo,
                                    @NonNull RadioButton rbUsaYes,
                                    @NonNull RadioGroup rgUsa) {
        this.rootView = rootView;
        this.rbUsaNo = rbUsaNo;
        this.rbUsaYes = rbUsaYes;
        this.rgUsa = rgUsa;
    }

    @NonNull
    @Override
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorUsaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorUsaBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, while attachment
        // is left to the caller's flag. A true flag with a null parent throws NullPointerException
        // at addView.
        View view = inflater.inflate(R.layout.layout_monitor_usa, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutMonitorUsaBinding bind(@NonNull View rootView) {
        // Lookups run in order, and the first missing ID throws. The message names only that
        // resource, in the form package:id/rb_usa_no, and later buttons are never checked.
        int id = R.id.rb_usa_no;
        RadioButton rbUsaNo = ViewBindings.findChildViewById(rootView, id);
        if (rbUsaNo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.rb_usa_yes;
        RadioButton rbUsaYes = ViewBindings.findChildViewById(rootView, id);
        if (rbUsaYes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The root view itself is the radio group
        RadioGroup rgUsa = (RadioGroup) rootView;
        // A root that is not a RadioGroup throws ClassCastException at the cast, but only after
        // both buttons were found.
        return new LayoutMonitorUsaBinding((RadioGroup) rootView, rbUsaNo, rbUsaYes, rgUsa);
    }
}

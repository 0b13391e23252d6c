/*
 * Connects the activity_dusk_v2 layout, whose root is a DrawerLayout, to typed fields. inflate
 * builds the tree and passes the root to bind. bind finds six views by ID, wraps the drawer_dusk
 * subtree in its own nested binding, and takes the drawer from the root itself. Everything is then
 * passed to the private constructor and stored in final fields.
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

public final class ActivityDuskV2Binding implements ViewBinding {
    /**
     * Typed as DrawerLayout because bind casts the given view to it; a root of another class fails
     * with ClassCastException.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CheckBox cbDrive;

    @NonNull
    public final DrawerLayout drawer;

    /**
     * A nested binding instead of a view, so callers reach the contents of the drawer_dusk subtree
     * through this field's own fields.
     */
    @NonNull
    public final DrawerDuskV2Binding drawerDusk;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBuzzer;

    @NonNull
    public final ImageView ivEq;

    @NonNull
    public final LinearLayoutCompat layoutTop;

    @NonNull
    public final RoundProgressBar progressBattery;

    private ActivityDuskV2Binding(@NonNull DrawerLayout rootView, @NonNull CheckBox cbDrive,
        @NonNull DrawerLayout drawer, @NonNull DrawerDuskV2Binding drawerDusk,
        @NonNull ImageView ivBack, @NonNull ImageView ivBuzzer, @NonNull ImageView ivEq,
        @NonNull LinearLayoutCompat layoutTop, @NonNull RoundProgressBar progressBattery) {
        this.rootView = rootView;
        this.cbDrive = cbDrive;
        this.drawer = drawer;
        this.drawerDusk = drawerDusk;
        this.ivBack = ivBack;
        this.ivBuzzer = ivBuzzer;
        this.ivEq = ivEq;
        this.layoutTop = layoutTop;
        this.progressBattery = progressBattery;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDuskV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuskV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that LayoutInflater returns the inflated root; the parent is still
        // used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_dusk_v2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuskV2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        int id;
        missingId: {
            id = R.id.cb_drive;
            CheckBox cbDrive = ViewBindings.findChildViewById(rootView, id);
            if (cbDrive == null) {
                break missingId;
            }

            // The drawer is the root itself and is taken by cast, not looked up, because
            // findChildViewById searches only below the view it is given; drawer and rootView are
            // therefore the same object.
            DrawerLayout drawer = (DrawerLayout) rootView;

            // drawer_dusk is fetched as a plain View and then handed to DrawerDuskV2Binding.bind,
            // so the views inside it are looked up by that binding and not by the checks in this
            // method.
            id = R.id.drawer_dusk;
            View drawerDusk = ViewBindings.findChildViewById(rootView, id);
            if (drawerDusk == null) {
                break missingId;
            }
            DrawerDuskV2Binding binding_drawerDusk = DrawerDuskV2Binding.bind(drawerDusk);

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

            id = R.id.iv_eq;
            ImageView ivEq = ViewBindings.findChildViewById(rootView, id);
            if (ivEq == null) {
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

            // The root is cast a second time here; this gives the same reference that was stored
            // in drawer.
            return new ActivityDuskV2Binding((DrawerLayout) rootView, cbDrive, drawer,
                binding_drawerDusk, ivBack, ivBuzzer, ivEq, layoutTop, progressBattery);
        }
        // Turns the ID of the first missing view into its resource name, for example one ending in
        // id/iv_eq, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the activity_dusk_v2_eq layout to typed fields. inflate builds the view tree from the
 * layout resource, may attach it to a parent, and passes the root to bind. bind finds twelve views
 * under the root one at a time, casts the root to ConstraintLayout and gives everything to the
 * private constructor. The fields are final and set only there. The first required view that is
 * missing ends binding with a NullPointerException naming it.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

public final class ActivityDuskV2EqBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout to match the cast in bind; a root of any other class
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbEq;

    /**
     * An inner layout found under the root. It is a separate object from rootView, because the
     * lookup in bind searches only the root's descendants.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;

    /**
     * Both RecyclerViews are only located here; this class sets no adapter or layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView rvEqMode;

    @NonNull
    public final RecyclerView rvVsbs;

    @NonNull
    public final AppCompatSeekBar seekbarVolume;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView tvGain0;

    @NonNull
    public final TextView tvGain12;

    @NonNull
    public final TextView tvGainNegative12;

    /**
     * Assigns references without checks; bind calls it only after every lookup has succeeded.
     */
    private ActivityDuskV2EqBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbEq,
        @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
        @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull RecyclerView rvEqMode,
        @NonNull RecyclerView rvVsbs, @NonNull AppCompatSeekBar seekbarVolume,
        @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView tvGain0,
        @NonNull TextView tvGain12, @NonNull TextView tvGainNegative12) {
        this.rootView = rootView;
        this.cbEq = cbEq;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.rvEqMode = rvEqMode;
        this.rvVsbs = rvVsbs;
        this.seekbarVolume = seekbarVolume;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.tvGain0 = tvGain0;
        this.tvGain12 = tvGain12;
        this.tvGainNegative12 = tvGainNegative12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance that was passed to bind, on each call.
        return rootView;
    }

    @NonNull
    public static ActivityDuskV2EqBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays unattached and gets no parent-based layout params; the
        // caller adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuskV2EqBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflater returns the inflated root, while a
        // given parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_dusk_v2_eq, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuskV2EqBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        int id;
        // Any break jumps over the return to the throw, leaving id set to the ID that was not
        // found.
        missingId: {
            // The order of the lookups decides which view the error names: with both cb_eq and
            // rv_vsbs missing, only cb_eq is reported, because the lookups stop at the first one.
            id = R.id.cb_eq;
            CheckBox cbEq = ViewBindings.findChildViewById(rootView, id);
            if (cbEq == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat2;
            LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat2 == null) {
                break missingId;
            }

            id = R.id.rv_eq_mode;
            RecyclerView rvEqMode = ViewBindings.findChildViewById(rootView, id);
            if (rvEqMode == null) {
                break missingId;
            }

            id = R.id.rv_vsbs;
            RecyclerView rvVsbs = ViewBindings.findChildViewById(rootView, id);
            if (rvVsbs == null) {
                break missingId;
            }

            id = R.id.seekbar_volume;
            AppCompatSeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekbarVolume == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            // The three gain labels are found like any other view; this class does not set their
            // text.
            id = R.id.tv_gain_0;
            TextView tvGain0 = ViewBindings.findChildViewById(rootView, id);
            if (tvGain0 == null) {
                break missingId;
            }

            id = R.id.tv_gain_12;
            TextView tvGain12 = ViewBindings.findChildViewById(rootView, id);
            if (tvGain12 == null) {
                break missingId;
            }

            id = R.id.tv_gain_negative_12;
            TextView tvGainNegative12 = ViewBindings.findChildViewById(rootView, id);
            if (tvGainNegative12 == null) {
                break missingId;
            }

            // Reached once all twelve lookups succeed; the cast needs the layout's root to be a
            // ConstraintLayout.
            return new ActivityDuskV2EqBinding((ConstraintLayout) rootView, cbEq, constraintLayout,
                ivBack, linearLayoutCompat2, rvEqMode, rvVsbs, seekbarVolume, textView12, textView13,
                tvGain0, tvGain12, tvGainNegative12);
        }
        // getResourceName returns the package:type/entry name of the failed ID, such as one ending
        // in id/seekbar_volume. An ID missing from these resources makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view reaches the caller as a NullPointerException, and no partial binding is
        // handed back.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the activity_dusk_preset_v2 layout to typed fields. Callers either inflate the layout
 * resource, which then goes through bind, or call bind on a tree that already exists. bind finds
 * fourteen views under the root one at a time, casts the root to ConstraintLayout and hands
 * everything to the private constructor. The fields are final and set only there, so the binding
 * is fixed once it exists. Any required view that is missing ends creation with an exception
 * instead of leaving a field null.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import com.google.android.material.button.MaterialButton;

/**
 * Beyond getRoot, which ViewBinding requires, callers read the public final view fields directly.
 */
public final class ActivityDuskPresetV2Binding implements ViewBinding {
    /**
     * Not public, and typed as ConstraintLayout because bind casts the incoming view to that
     * class; a root of another class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final AppCompatCheckBox cbDark;

    @NonNull
    public final AppCompatCheckBox cbLight;

    /**
     * Both Guidelines are only positioning helpers for ConstraintLayout, yet bind requires them
     * like any other view.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDuskGlasses;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final AppCompatSeekBar seekbarLight;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind; it assigns references and checks nothing, because
     * bind has already done the checks.
     */
    private ActivityDuskPresetV2Binding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnSave, @NonNull AppCompatCheckBox cbDark,
        @NonNull AppCompatCheckBox cbLight, @NonNull Guideline guideline2,
        @NonNull Guideline guideline3, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
        @NonNull ImageView ivBack, @NonNull ImageView ivDuskGlasses, @NonNull ImageView ivRedo,
        @NonNull ImageView ivUndo, @NonNull AppCompatSeekBar seekbarLight,
        @NonNull TextView textView18, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbDark = cbDark;
        this.cbLight = cbLight;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.ivBack = ivBack;
        this.ivDuskGlasses = ivDuskGlasses;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.seekbarLight = seekbarLight;
        this.textView18 = textView18;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Hands back the view given to bind, and the same instance on each call.
        return rootView;
    }

    @NonNull
    public static ActivityDuskPresetV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root unattached and without parent-derived layout
        // params; the caller attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuskPresetV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach so that LayoutInflater returns the inflated root and not the
        // parent; the parent is still used to generate layout params for the root.
        View root = inflater.inflate(R.layout.activity_dusk_preset_v2, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after the optional attach, so the same subtree is searched in both cases.
        return bind(root);
    }

    @NonNull
    public static ActivityDuskPresetV2Binding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        int id;
        // Each break leaves the block early and lands on the throw, with id set to the ID that was
        // just tried.
        missingId: {
            // Checks run in a fixed order, so only the first missing view is named: if iv_back and
            // tv_name are both gone, iv_back is reported and tv_name is never looked up.
            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cb_dark;
            AppCompatCheckBox cbDark = ViewBindings.findChildViewById(rootView, id);
            if (cbDark == null) {
                break missingId;
            }

            id = R.id.cb_light;
            AppCompatCheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
            if (cbLight == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_dusk_glasses;
            ImageView ivDuskGlasses = ViewBindings.findChildViewById(rootView, id);
            if (ivDuskGlasses == null) {
                break missingId;
            }

            id = R.id.iv_redo;
            ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.iv_undo;
            ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.seekbar_light;
            AppCompatSeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLight == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all fourteen views were found; the root is expected to be a
            // ConstraintLayout for this cast to succeed.
            return new ActivityDuskPresetV2Binding((ConstraintLayout) rootView, btnSave, cbDark,
                cbLight, guideline2, guideline3, imageView11, imageView12, ivBack, ivDuskGlasses,
                ivRedo, ivUndo, seekbarLight, textView18, tvName);
        }
        // getResourceName gives the package:type/entry form of the failed ID, for example one
        // ending in id/seekbar_light. If the resources do not know that ID, it throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses a NullPointerException that carries the view's name, so the caller gets no
        // half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates layout_phone_arrow or binds an existing view, exposing two image views and a text view
 * under a LinearLayoutCompat root. Bind finds iv_arrow, iv_flag and tv_code in that order and
 * throws on the first one absent. Both inflate overloads therefore either return a binding with
 * every field filled or throw.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * ViewBinding for {@code layout_phone_arrow}.
 */
public final class LayoutPhoneArrowBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final ImageView ivArrow;
    public final ImageView ivFlag;
    public final TextView tvCode;

    private LayoutPhoneArrowBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull ImageView ivArrow,
                                     @NonNull ImageView ivFlag,
                                     @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivFlag = ivFlag;
        this.tvCode = tvCode;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhoneArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhoneArrowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent provides layout params without being attached here. The caller's flag alone
        // decides the addView call, which throws NullPointerException if the flag is true and the
        // parent is null.
        View view = inflater.inflate(R.layout.layout_phone_arrow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPhoneArrowBinding bind(@NonNull View rootView) {
        // A missing view throws NullPointerException carrying its full resource name, in the form
        // package:id/iv_arrow. Views after it in the sequence are not looked up.
        int id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_flag;
        ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
        if (ivFlag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_code;
        TextView tvCode = ViewBindings.findChildViewById(rootView, id);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // A root that is not a LinearLayoutCompat throws ClassCastException here, after the three
        // children were found.
        return new LayoutPhoneArrowBinding((LinearLayoutCompat) rootView, ivArrow, ivFlag, tvCode);
    }
}

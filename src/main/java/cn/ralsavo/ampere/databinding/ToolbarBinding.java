/*
 * Inflates the toolbar layout or binds an existing view, exposing a back icon, a right-hand icon
 * and a title text under an AppCompat Toolbar root. Bind checks iv_back, iv_right_icon and
 * tv_title in that order and throws on the first missing one. Both inflate overloads route through
 * it, so no partly filled binding is returned.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

/**
 * ViewBinding for {@code toolbar}.
 */
public final class ToolbarBinding implements ViewBinding {

    private final Toolbar rootView;

    public final ImageView ivBack;
    public final ImageView ivRightIcon;
    public final TextView tvTitle;

    private ToolbarBinding(@NonNull Toolbar rootView,
                            @NonNull ImageView ivBack,
                            @NonNull ImageView ivRightIcon,
                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRightIcon = ivRightIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent supplies layout params during inflation, while attaching depends only on the
        // flag. A true flag needs a non-null parent, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The first absent ID throws NullPointerException with a message in the form
        // package:id/iv_back. The remaining views are then never looked up.
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_right_icon;
        ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivRightIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The root must be an androidx.appcompat Toolbar. Any other root class throws
        // ClassCastException here, after the three children were found.
        return new ToolbarBinding((Toolbar) rootView, ivBack, ivRightIcon, tvTitle);
    }
}

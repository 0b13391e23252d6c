/*
 * Inflates tab_guide or binds an existing view, exposing an image view and four text views under a
 * LinearLayoutCompat root. Both inflate overloads end in bind. It finds iv_img, tv_content,
 * tv_index, tv_soon and tv_title in that order and throws NullPointerException naming the first
 * one missing, so every public field of a returned binding is non-null. The fields are final, so a
 * binding always refers to the views of the one tree passed to bind.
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
 * ViewBinding for {@code tab_guide}.
 */
public final class TabGuideBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final ImageView ivImg;
    public final TextView tvContent;
    public final TextView tvIndex;
    public final TextView tvSoon;
    /**
     * ToolbarBinding also looks up tv_title. Each binding searches only under its own root, so the
     * shared ID resolves to the view inside the tree being bound.
     */
    public final TextView tvTitle;

    private TabGuideBinding(@NonNull LinearLayoutCompat rootView,
                             @NonNull ImageView ivImg,
                             @NonNull TextView tvContent,
                             @NonNull TextView tvIndex,
                             @NonNull TextView tvSoon,
                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
        this.tvSoon = tvSoon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static TabGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabGuideBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params but leaves
        // attaching to the flag. A true flag with a null parent throws NullPointerException at
        // addView.
        View view = inflater.inflate(R.layout.tab_guide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabGuideBinding bind(@NonNull View rootView) {
        // Each lookup reuses id so that the exception names the resource that failed. With
        // tv_index and tv_title both absent, the message names tv_index, because the lookups stop
        // at the first failure.
        int id = R.id.iv_img;
        ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
        if (ivImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_content;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_index;
        TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
        if (tvIndex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_soon;
        TextView tvSoon = ViewBindings.findChildViewById(rootView, id);
        if (tvSoon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // The cast to LinearLayoutCompat comes after all five lookups, so a missing child is
        // reported before a wrong root type causes a ClassCastException.
        return new TabGuideBinding((LinearLayoutCompat) rootView, ivImg, tvContent, tvIndex, tvSoon, tvTitle);
    }
}

/*
 * Wraps the bubble_tips layout, whose root is a BubbleView holding one TextView found by
 * tv_content. bind needs only that single lookup, and the inflate overloads inflate the layout and
 * delegate to bind.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.ralsavo.ampere.R;

import pw.xiaohaozi.bubbleview.BubbleView;

/**
 * Binds the views of the bubble_tips layout.
 */
public final class BubbleTipsBinding implements ViewBinding {
  /**
   * Typed as BubbleView, so getRoot returns the bubble itself, and the layout's root must be that
   * class.
   */
  @NonNull
  private final BubbleView rootView;

  @NonNull
  public final TextView tvContent;

  private BubbleTipsBinding(@NonNull BubbleView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it is the root, not parent, that bind receives.
    View root = inflater.inflate(R.layout.bubble_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // With a single lookup, a missing tv_content is the only way to reach the throw below. A
      // root of another class fails here with ClassCastException instead.
      return new BubbleTipsBinding((BubbleView) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

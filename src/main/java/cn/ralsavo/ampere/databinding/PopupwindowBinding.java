/*
 * Inflates the popupwindow layout or wraps an existing view, exposing its LinearLayout root both
 * through getRoot and as popuplayout. No child lookup takes place, so bind succeeds for any
 * LinearLayout.
 */
package cn.ralsavo.ampere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.ralsavo.ampere.R;

import java.util.Objects;

/**
 * ViewBinding for {@code popupwindow}.
 */
public final class PopupwindowBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the one cast root into both
     * constructor slots.
     */
    public final LinearLayout popuplayout;

    private PopupwindowBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout popuplayout) {
        this.rootView = rootView;
        this.popuplayout = popuplayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent supplies layout params only, and attaching happens below when requested.
        View view = inflater.inflate(R.layout.popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopupwindowBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView". A non-null root that is not a
        // LinearLayout throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        // The root view itself is the popup layout
        LinearLayout popuplayout = (LinearLayout) rootView;
        return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
    }
}

// Stand-in for BubbleView (pw.xiaohaozi.bubbleview): a container drawn as a rounded tip bubble.
package pw.xiaohaozi.bubbleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleView extends FrameLayout {

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background or padding given in the layout wins.
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.WHITE);
            bubble.setStroke(Math.round(density), Color.LTGRAY);
            bubble.setCornerRadius(8 * density);
            setBackground(bubble);
            if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
                int pad = Math.round(8 * density);
                setPadding(pad, pad, pad, pad);
            }
        }
    }
}

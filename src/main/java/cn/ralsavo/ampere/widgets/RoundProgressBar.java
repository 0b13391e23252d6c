/*
 * Draws a circular battery gauge: a faint full ring, an arc that starts at the top and covers
 * progress percent of the circle, and the percentage as centred text. The setters store a clamped
 * value or a flag and invalidate. onDraw works out the oval, the colour and the text positions
 * from the current width, height and state on every draw, reusing one RectF.
 */
package cn.ralsavo.ampere.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Battery ring: an arc of progress/100 with the percentage in the middle; while charging the arc
 * turns green and a "+" is drawn under the number.
 */
public class RoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;
    private boolean charging = false;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so setProgress(130) stores 100 and setProgress(-5) stores 0, and the
        // arc never sweeps more than a full circle.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke so the stroke stays inside the view. On a 200 by
        // 100 view with a 4 px stroke, size is 100, left is 50 + 2 = 52, top is 0 + 2 = 2, and the
        // oval runs from 52 to 148 across and 2 to 98 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawOval(oval, ringPaint);
        // The charging colour takes precedence; otherwise 20 percent or less gets a separate low
        // colour, so 20 and 21 draw in different colours.
        arcPaint.setColor(charging ? Color.parseColor("#43A047") : progress <= 20 ? Color.parseColor("#E6111D") : Color.parseColor("#00A3E0"));
        // The sweep is 3.6 degrees per percent, starting at -90 (straight up) and running
        // clockwise: 25 percent sweeps 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, arcPaint);
        // This baseline centres the text vertically: ascent is negative and descent positive, so
        // subtracting their average moves the baseline down by half the glyph height.
        float cy = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // While charging, the number is raised by a third of the text size and the plus sign goes
        // 0.7 text sizes below the centred baseline, so the two lines sit around the centre.
        canvas.drawText(progress + "%", getWidth() / 2f, charging ? cy - textPaint.getTextSize() / 3f : cy, textPaint);
        if (charging) {
            canvas.drawText("+", getWidth() / 2f, cy + textPaint.getTextSize() * 0.7f, textPaint);
        }
    }
}

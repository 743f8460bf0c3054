/*
 * Both paints share one stroke width of 4dp, computed once in the constructor; onDraw fits a
 * square ring inside the view on every draw, and setPercent only clamps and invalidates.
 */
package com.garrovio.baogtuan.androidapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top to the given percentage (0 to 100) over a grey track.
 */
public class CirclePercentView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, e.g. 12 px at density 3.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#049F89"));
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so half of it is inset on every side to keep the ring's
        // outer edge inside the square.
        float half = trackPaint.getStrokeWidth() / 2;
        // The ring uses the smaller side and is centred along the other, e.g. a 200 by 100 view
        // gets a 100 px square starting at x 50.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is the top; e.g. percent 25 sweeps 90 degrees to the right-hand side, and
        // float division keeps partial degrees.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, arcPaint);
    }
}

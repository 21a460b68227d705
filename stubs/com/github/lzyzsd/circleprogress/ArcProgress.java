// Stand-in for lzyzsd circleprogress ArcProgress (not served): an open arc track with the progress part drawn over it.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws just the two arcs in fixed white tints, ignoring XML attributes; the library's ArcProgress
 * reads its colours, stroke and angle from XML and draws the progress text.
 */
public class ArcProgress extends View {

    private static final float ARC_ANGLE = 288f;
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getPaddingLeft() + size - inset, getPaddingTop() + size - inset);
        float start = 270f - ARC_ANGLE / 2f;
        paint.setColor(0x4DFFFFFF);
        canvas.drawArc(oval, start, ARC_ANGLE, false, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawArc(oval, start, ARC_ANGLE * progress / MAX, false, paint);
    }
}

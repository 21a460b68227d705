/*
 * Draws a half-ellipse over a baseline from rise at the left to set at the right, colours the part
 * already travelled, puts a dot at the current position and writes both times under the ends.
 * setRiseSet stores the times, works out the share travelled and shows it at once; playAnimation
 * replays the dot's travel from rise to that point. Progress is fixed when setRiseSet runs, so the
 * dot stays put until the next call.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Draws the arc from rise (left) to set (right) of the sun (type 0) or the moon (type 1), with a
 * dot where it stands now and the rise and set times in the location's time zone.
 */
public class SunMoonRiseSetView extends View {
    public static final int TYPE_SUN = 0;
    public static final int TYPE_MOON = 1;

    private int type = TYPE_SUN;
    private long riseMillis;
    private long setMillis;
    private TimeZone timeZone = TimeZone.getDefault();
    /**
     * Real share from rise to set, 0 to 1; shownProgress is what onDraw uses and equals it except
     * while the animation runs.
     */
    private float progress;
    private float shownProgress;
    private ValueAnimator animator;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SunMoonRiseSetView(Context context) {
        this(context, null);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunMoonRiseSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dp(1));
        arcPaint.setColor(0x99888888);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{dp(4), dp(4)}, 0));
        passedPaint.setStyle(Paint.Style.STROKE);
        passedPaint.setStrokeWidth(dp(2));
        textPaint.setColor(0xFF888888);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // Set here so the passed arc and the dot have a colour before setRiseSet is called.
        applyTypeColor();
    }

    public void setRiseSet(int type, long riseMillis, long setMillis, TimeZone timeZone) {
        this.type = type;
        this.riseMillis = riseMillis;
        this.setMillis = setMillis;
        this.timeZone = timeZone;
        progress = progressAt(System.currentTimeMillis());
        shownProgress = progress;
        applyTypeColor();
        invalidate();
    }

    public void playAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Restarts from 0 each time and ends at the stored progress after 1.5 seconds; the
        // previous animator is cancelled first so two never write shownProgress at once.
        animator = ValueAnimator.ofFloat(0f, progress);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Share of the way from rise to set at the given time: 0 before rise, 1 after set.
     */
    private float progressAt(long nowMillis) {
        // A set not after the rise gives no span to divide by, so the dot stays at the rise end.
        if (setMillis <= riseMillis) {
            return 0f;
        }
        // Example: rise 06:00, set 18:00, now 15:00 gives 9/12 = 0.75; before rise the share is
        // negative and after set above 1, hence the clamp.
        float p = (nowMillis - riseMillis) / (float) (setMillis - riseMillis);
        return Math.max(0f, Math.min(1f, p));
    }

    private String formatTime(long millis) {
        // The time zone given to setRiseSet, not the device's, decides the shown clock time.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(millis));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both times zero means setRiseSet has supplied no times, so nothing is drawn.
        if (riseMillis == 0 && setMillis == 0) {
            return;
        }
        float textHeight = textPaint.getTextSize();
        float pad = dp(8);
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        // Leaves 1.6 text heights under the baseline for the time labels drawn at textY.
        float baseY = getHeight() - getPaddingBottom() - textHeight * 1.6f;
        if (right <= left || baseY <= top) {
            return;
        }
        // The oval's bottom lies as far below the baseline as its top lies above, so its centre is
        // on the baseline and the upper half, drawn from 180° sweeping 180°, meets the baseline at
        // both ends.
        oval.set(left, top, right, baseY + (baseY - top));
        canvas.drawLine(left - pad, baseY, right + pad, baseY, arcPaint);
        canvas.drawArc(oval, 180f, 180f, false, arcPaint);
        canvas.drawArc(oval, 180f, 180f * shownProgress, false, passedPaint);

        // At progress p the angle is 180° + 180p: p = 0.5 gives 270°, where cos is 0 and sin is
        // -1, putting the dot at the centre x and the oval's top, since screen y grows downwards.
        double angle = Math.toRadians(180f + 180f * shownProgress);
        float x = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
        float y = oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle));
        canvas.drawCircle(x, y, dp(6), dotPaint);

        float textY = baseY + textHeight * 1.3f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The labels line up with the baseline's ends, pad beyond the arc, rise left-aligned and
        // set right-aligned.
        canvas.drawText(formatTime(riseMillis), left - pad, textY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(formatTime(setMillis), right + pad, textY, textPaint);
    }

    private void applyTypeColor() {
        // Any type other than TYPE_MOON takes the sun colour.
        int color = type == TYPE_MOON ? 0xFFB0BEC5 : 0xFFFFC107;
        passedPaint.setColor(color);
        dotPaint.setColor(color);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

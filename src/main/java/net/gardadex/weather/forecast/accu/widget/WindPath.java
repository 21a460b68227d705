/*
 * Draws a white fan icon: a filled centre circle and three identical curved blades set 120 degrees
 * apart. The whole view spins forever at a linear rate about its own centre. onMeasure fixes a
 * square drawing size, computePathPoints derives every coordinate from that size, and onDraw
 * paints from those coordinates, so measurement has to happen before drawing. Attaching to a
 * window starts the spin and detaching stops it, and the turn speed comes from the velocity stored
 * by setWindvelocity, which is read only when startSpin runs.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class WindPath extends View {

    private float size;
    private Paint paint;

    /**
     * Turns 0 to 360 degrees about the point halfway across and halfway down the view, repeating
     * endlessly; startSpin sets its duration each time it starts.
     */
    private RotateAnimation spinAnimation;
    /**
     * The current Wind velocity
     */
    private int windVelocity = 1;

    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float centerX;
    private float centerY;
    private float control1X;
    private float control1Y;
    private float control2X;
    private float control2Y;
    private float quadControlX;
    private float quadControlY;

    private float viewHeight;

    public WindPath(Context context) {
        this(context,null);
    }

    public WindPath(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WindPath(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintAndAnimation();
    }


    /**
     * Maps a length from a 496-unit design grid onto the current size; with size 248, scale(20)
     * gives 10 pixels.
     */
    private float scale(float value){
        return value * size / 496;
    }


    /**
     * Draw center circle
     * @param canvas drawing canvas
     */
    private void drawCenterCircle(Canvas canvas){
        canvas.drawCircle(centerX,centerY,scale(20),paint);
    }

    /**
     * Draw the three wind blades
     * @param canvas drawing canvas
     */
    private void drawWindPath(Canvas canvas){
        // The blade runs from just above the centre circle up to the top edge along a cubic curve,
        // then back along a quadratic curve, closing a leaf shape that the FILL style paints
        // solid.
        Path windPath = new Path();
        windPath.moveTo(startX,startY);
        windPath.cubicTo(control1X,control1Y,control2X,control2Y,endX,endY);
        windPath.quadTo(quadControlX,quadControlY,startX,startY);
        canvas.drawPath(windPath,paint);
        // Each rotate adds to the canvas's current rotation, so the second and third copies land
        // at 120 and 240 degrees; the save and restore in onDraw undo this afterwards.
        canvas.rotate(120,centerX,centerY);
        canvas.drawPath(windPath,paint);
        canvas.rotate(120,centerX,centerY);
        canvas.drawPath(windPath,paint);
    }

    private void initPaintAndAnimation(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        spinAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        // Keeps the last rotated frame showing once the animation ends.
        spinAnimation.setFillAfter(true);
    }

    /**
     * Calculate wind-blade dimensions
     */
    private void computePathPoints(){
        // Worked at size 496: the start (248, 228) sits 20 units above centre, on the edge of the
        // radius-20 circle, and the end is (248, 0); the cubic controls are (268, 198) and (268,
        // 188), and the quadratic control (238, 99) pulls the return edge to the left.
        startX = size / 2;
        startY = size / 2 - scale(20);
        control1X = size / 2 + scale(20);
        control1Y = size / 2  - scale(50);
        control2X = control1X;
        control2Y = size / 2 - scale(60);
        endX = size / 2;
        endY = 0;
        quadControlX = size / 2 - scale(10);
        quadControlY = control1Y / 2;
        centerX = size  / 2;
        centerY = size  / 2;
    }

    /**
     * Starting spinning animation
     */
    public void startSpin(){
        // Clears any running animation so each start begins again from 0 degrees. One full turn
        // takes 1800 ms divided by the wind velocity.
        stopSpin();
        // Integer division: velocity 17 gives 105 ms per turn.
        spinAnimation.setDuration(1800 / windVelocity);
        startAnimation(spinAnimation);
    }

    /**
     * Stopping wind blades animation
     */
    public void stopSpin(){
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        try { startSpin(); } catch (Exception e) { e.printStackTrace();}
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        try { stopSpin(); } catch (Exception e) { e.printStackTrace();}
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paired with restore so that the blade rotations do not carry into later drawing on this
        // canvas.
        canvas.save();
        drawCenterCircle(canvas);
        drawWindPath(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the measured width and height becomes both dimensions, so the view is
        // always square and the blades fit the shorter side; 300 by 200 becomes 200 by 200.
        size = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if(viewHeight > size){
            viewHeight = size;
        } else {
            size = viewHeight;
        }
        // Recomputed on every measure because every coordinate depends on size.
        computePathPoints();

        setMeasuredDimension((int)size,(int)viewHeight);
    }

    /**
     * Set wind-velocity, clamped to at most 17; 0 becomes 1
     * @param windvelocity wind velocity
     */
    public void setWindvelocity(int windvelocity) {
        if(windvelocity == 0){
            windvelocity = 1;
        }
        // A new value changes the speed only the next time startSpin runs.
        windVelocity = windvelocity > 17? 17: windvelocity;
    }
}

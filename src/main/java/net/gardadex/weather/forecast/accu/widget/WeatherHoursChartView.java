/*
 * Draws an hourly temperature chart from the HourlyForecastModel list passed to setData. Each
 * onDraw first rebuilds screen points in updatePoints, spreading them evenly across the width and
 * placing them vertically by Celsius value. It then draws dashed drop lines to a baseline, a dot
 * per point, a coloured bubble holding each temperature label, and a smooth spline curve through
 * the points. chartPoints, minPoint and maxPoint are shared state written by updatePoints and read
 * by every draw step, so updatePoints must run first. The selected unit changes only the label
 * text, never the positions.
 */
package net.gardadex.weather.forecast.accu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.TypefaceUtils;

public class WeatherHoursChartView extends View {

    @Retention(RetentionPolicy.SOURCE)
    public @interface TempUnit {
    }

    /**
     * Bubble fill colours as ARGB ints: the first is used for minPoint (highest on screen,
     * warmest), the second for maxPoint (lowest on screen, coldest), the third for every other
     * point.
     */
    private static final int LIGHT_GRAY_COLOR = -2120421;
    private static final int DARK_GRAY_COLOR = -16421855;
    private static final int ACCENT_GREEN_COLOR = -16725928;

    /**
     * Values accepted by setTempUnit; any value other than CELSIUS makes the labels use the
     * Fahrenheit reading.
     */
    public static final int CELSIUS = 0;
    public static final int FAHRENHEIT = 1;

    private static final int SEMI_WHITE_LINE_COLOR = 0x88ffffff;
    private static final int WHITE_COLOR = 0xffffffff;
    private static final int SEMI_WHITE_DOT_COLOR = 0x88ffffff;
    private static final int WHITE_DOT_COLOR = 0xffffffff;
    private static final int SEMI_WHITE_BASE_COLOR = 0x9affffff;
    /**
     * Number of straight pieces each spline segment between two neighbouring points is split into
     * when the curve path is built.
     */
    private static final int CURVE_STEPS = 20;

    private int fillColor = WHITE_COLOR;
    private int textColor = WHITE_COLOR;
    private int lineColor = SEMI_WHITE_LINE_COLOR;
    private int baselineColor = SEMI_WHITE_BASE_COLOR;

    /**
     * Sizes are converted to pixels once, in field initializers; getContext works here because
     * initializers run after the View super constructor has stored the context.
     */
    private final int textSizePx = DisplayUtils.spToPx(getContext(),12);
    private final int labelGap = DisplayUtils.dpToPx(getContext(),12);
    private final int chartTopMargin = DisplayUtils.dpToPx(getContext(),12);
    private final int dotInnerRadius = DisplayUtils.dpToPx(getContext(),2);
    private final int dotOuterRadius = DisplayUtils.dpToPx(getContext(),4);
    private final int bubblePadding = DisplayUtils.dpToPx(getContext(),4);
    private final int sidePadding = DisplayUtils.dpToPx(getContext(),26);
    private final int bottomPadding = DisplayUtils.dpToPx(getContext(),12);
    private final int arrowSize = DisplayUtils.dpToPx(getContext(),10);

    private Paint fillPaint, linePaint, baselinePaint, textPaint, bubblePaint;


    /**
     * Holds the list given to setData by reference; it is not copied.
     */
    private List<HourlyForecastModel> hourlyData;
    /**
     * One screen position per hourly entry, in the same order, rebuilt by updatePoints on every
     * draw; minPoint and maxPoint refer to elements of this list and are matched by identity in
     * drawValueBubble.
     */
    private List<Point> chartPoints = new ArrayList<>();
    Point minPoint, maxPoint;
    private int tempUnit = CELSIUS;

    /**
     * Set in onSizeChanged and zero until the first size change, so spacing and heights computed
     * before that are zero or negative.
     */
    private int viewWidth, viewHeight;

    public WeatherHoursChartView(Context context) {
        this(context, null);
    }

    public WeatherHoursChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHoursChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initPaints(context);
    }

    private void initPaints(Context context) {
        // The colour set here only matters until the first draw, because drawPointDots overwrites
        // fillPaint's colour for every dot.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(context,1));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePx);
        textPaint.setTypeface(TypefaceUtils.getTypeface());

        baselinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        baselinePaint.setColor(baselineColor);
        baselinePaint.setStrokeWidth(DisplayUtils.dpToPx(context,0.5f));
        baselinePaint.setStyle(Paint.Style.STROKE);
        baselinePaint.setDither(true);
        // Dashes of 2 dp on and 2 dp off with a phase of 1 px, shared by the baseline and the
        // vertical drop lines.
        int dashSize = DisplayUtils.dpToPx(getContext(), 2);
        DashPathEffect dashPathEffect = new DashPathEffect(
                new float[]{dashSize, dashSize}, 1);
        baselinePaint.setPathEffect(dashPathEffect);

        // No colour is set here; drawValueBubble assigns one before each bubble is drawn.
        bubblePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setDither(true);
    }

    /**
     * Number of hourly entries, 0 when no data has been set.
     */
    public int getCount() {
        if (null == hourlyData) {
            return 0;
        }
        return hourlyData.size();
    }

    /**
     * Redraws only when the unit actually changes; only the label text depends on it, since point
     * positions always come from Celsius values.
     */
    public void setTempUnit(@TempUnit int tempUnit) {
        if (this.tempUnit != tempUnit) {
            this.tempUnit = tempUnit;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Points are rebuilt on each draw from the current data and size. With null or empty data
        // the points are cleared and nothing is drawn.
        updatePoints();
        if (chartPoints.isEmpty()) {
            return;
        }
        // Drawing order sets the layering: drop lines lie under the dots, bubbles and text cover
        // the dots, and the curve is drawn last, on top of everything.
        drawBaseLine(canvas);
        drawPointDots(canvas);
        drawTemperatureLabels(canvas);
        drawCurve(canvas);
    }



    /**
     * Each point gets two concentric circles, a semi-transparent disc of dotOuterRadius with a
     * solid centre of dotInnerRadius; nothing is drawn when points and data sizes differ.
     */
    private void drawPointDots(Canvas canvas) {
        if (null == chartPoints || null == hourlyData) {
            return;
        }
        if (chartPoints.size() != hourlyData.size()) {
            return;
        }
        for (Point dot : chartPoints) {
            // Draw outer circle
            fillPaint.setColor(SEMI_WHITE_DOT_COLOR);

            canvas.drawCircle(
                    dot.x,
                    dot.y,
                    dotOuterRadius,
                    fillPaint
            );
            // Draw inner circle
            fillPaint.setColor(WHITE_DOT_COLOR);
            canvas.drawCircle(
                    dot.x,
                    dot.y,
                    dotInnerRadius,
                    fillPaint
            );
        }
    }

    /**
     * Temperatures are truncated toward zero, so 21.8 shows as 21° and -0.5 as 0°. Each bubble is
     * drawn before its text so the text stays visible; the text is centred on the point with its
     * baseline labelGap plus half the outer dot radius above the point.
     */
    private void drawTemperatureLabels(Canvas canvas) {
        if (null == chartPoints || null == hourlyData) {
            return;
        }
        if (chartPoints.size() != hourlyData.size()) {
            return;
        }
        for (int i = 0; i < hourlyData.size(); i++) {
            String label;
            if (tempUnit == CELSIUS) {
                label = ((int) hourlyData.get(i).getTempC()) + "\u00b0";
            } else {
                label = ((int) hourlyData.get(i).getTempF()) + "\u00b0";
            }

            float textWidth = textPaint.measureText(label);

            drawValueBubble(canvas, chartPoints.get(i), label);
            canvas.drawText(
                    label,
                    chartPoints.get(i).x - textWidth / 2.0f,
                    chartPoints.get(i).y - labelGap - (dotOuterRadius / 2),
                    textPaint
            );
        }
    }

    /**
     * The colour is chosen by identity against maxPoint first and then minPoint, so a point that
     * is both minPoint and maxPoint gets the maxPoint colour.
     */
    private void drawValueBubble(Canvas canvas, Point valuePoint, String value) {
        if (null == chartPoints || null == hourlyData) {
            return;
        }

        if (chartPoints.size() != hourlyData.size()) {
            return;
        }

        int bubbleColor;

        if (valuePoint == maxPoint){
            bubbleColor = DARK_GRAY_COLOR;
        }else if (valuePoint == minPoint) {
            bubbleColor = LIGHT_GRAY_COLOR;
        }else{
            bubbleColor = ACCENT_GREEN_COLOR;
        }

        bubblePaint.setColor(bubbleColor);

        Rect rect = new Rect();
        textPaint.getTextBounds(value,0,value.length(), rect);
        // The box wraps the label: its top is the label baseline minus text height minus padding,
        // and its bottom ends one padding below the baseline. With labelGap 36 px, dotOuterRadius
        // 12 px and bubblePadding 12 px, the bottom lies 30 px above the point.
        int left = valuePoint.x - rect.width() / 2 - bubblePadding;
        int right = valuePoint.x + rect.width() / 2 + bubblePadding;
        int top = valuePoint.y - labelGap - (dotOuterRadius / 2) - rect.height() - bubblePadding;
        int bottom = rect.height() + top + 2*bubblePadding;

        // The tip hangs arrowSize times 30° in radians (about 0.52) below the box; with arrowSize
        // 30 px that is about 15.7 px, leaving the tip roughly 2 px above a 12 px dot in the
        // example above.
        float triangleTip = (float) (bottom + arrowSize * Math.toRadians(30));

        RectF bubble = new RectF();
        bubble.set(left, top,right,bottom);

        float bubbleRadius = DisplayUtils.dpToPx(getContext(),3);
        canvas.drawRoundRect(bubble,bubbleRadius,bubbleRadius,bubblePaint);

        // Triangle whose base, arrowSize wide, is centred on the point's x along the box bottom,
        // pointing down toward the dot.
        Path path = new Path();
        path.moveTo(valuePoint.x - arrowSize/2, bottom);
        path.lineTo(valuePoint.x + arrowSize/2, bottom);
        path.lineTo(valuePoint.x, triangleTip);
        path.lineTo(valuePoint.x - arrowSize/2, bottom);
        path.close();

        canvas.drawPath(path, bubblePaint);
    }

    /**
     * x and y are splined separately as functions of the point index, which gives a parametric
     * curve passing through every point.
     */
    private void drawCurve(Canvas canvas) {
        // Convert lists of points into lists of x and y points
        List<Integer> xPoints = new ArrayList<>();
        List<Integer> yPoints = new ArrayList<>();
        for (Point p : chartPoints) {
            xPoints.add(p.x);
            yPoints.add(p.y);
        }
        // Ensure there is enough data to plot
        if (xPoints.size() < 2 || yPoints.size() < 2) {
            return;
        }
        // Calculate curves between points
        List<CubicSegment> xCurve = computeSpline(xPoints);
        List<CubicSegment> yCurve = computeSpline(yPoints);

        // Draw interpolated lines between results
        Path curvePath = new Path();
        // Start from first point
        curvePath.moveTo(xCurve.get(0).valueAt(0), yCurve.get(0).valueAt(0));
        // Each segment is sampled at t = 1/20 through 20/20, skipping t = 0 because that is the
        // previous segment's end; k points give a path of 1 + 20·(k − 1) vertices.
        for (int offset = 0; offset < xCurve.size(); offset++) {
            for (int i = 1; i <= CURVE_STEPS; i++) {
                float t = (float) i / (float) CURVE_STEPS;
                float xCurveResult = xCurve.get(offset).valueAt(t);
                float yCurveResult = yCurve.get(offset).valueAt(t);
                curvePath.lineTo(xCurveResult, yCurveResult);
            }
        }
        canvas.drawPath(curvePath, linePaint);
    }

    /**
     * Both model comparators order by truncated Celsius value; updatePoints uses them to find the
     * warmest and coldest entries.
     */
    private static int compareModelsByTempMax(HourlyForecastModel t1, HourlyForecastModel t2){
        return (int)t1.getTempC()-(int)t2.getTempC();
    }

    /**
     * The three point comparators all order by y; since y grows downward, the maximum by y is the
     * lowest point on screen, which is the coldest.
     */
    private static int comparePointsByYMax(Point p1, Point p2){
        return p1.y - p2.y;
    }

    private static int compareModelsByTempMin(HourlyForecastModel t1, HourlyForecastModel t2){
        return (int)t1.getTempC() - (int)t2.getTempC();
    }

    private static int comparePointsByYMin(Point p1, Point p2){
        return p1.y - p2.y;
    }

    private static int comparePointsByY(Point p1, Point p2) {
        return p1.y - p2.y;
    }

    /**
     * Builds chartPoints from hourlyData and the current view size; temperatures are truncated to
     * ints before max, min and average are taken.
     */
    private void updatePoints() {
        if (null == hourlyData || hourlyData.isEmpty()) {
            chartPoints.clear();
            return;
        }
        int maxTemp = (int)Collections.max(hourlyData, (t1,t2)->compareModelsByTempMax(t1,t2)).getTempC();
        int minTemp = (int)Collections.min(hourlyData, (t1,t2)->compareModelsByTempMin(t1, t2)).getTempC();
        int tempSum = 0;
        for (HourlyForecastModel temp: hourlyData) {
            tempSum += (int) temp.getTempC();
        }
        int avgTemp = tempSum / hourlyData.size();

        // True only when every truncated temperature is equal, since a mean of ints can match both
        // min and max only then; the points are then laid on the vertical middle, which also
        // avoids dividing by a zero totalHeight below.
        boolean renderCenterLine = (avgTemp == minTemp) && (avgTemp == maxTemp);

        chartPoints.clear();
        int xPos;
        // Space reserved above the plot for the bubble and label of the warmest point.
        int labelMaxHeight = textSizePx + labelGap + chartTopMargin;
        // Even horizontal step between points; Math.max guards the single-entry case. Example:
        // width 1000 px, sidePadding 78 px, dotOuterRadius 12 px and 5 entries give (1000 − 156 −
        // 12) / 4 = 208, so x runs 84, 292, 500, 708, 916.
        int spacing = (viewWidth - 2 * sidePadding - dotOuterRadius) / Math.max(1, hourlyData.size() - 1);


        for (int i = 0; i < hourlyData.size(); i++) {
            xPos = sidePadding + (dotOuterRadius / 2) + i*spacing;
            if (renderCenterLine) {
                chartPoints.add(new Point(xPos, viewHeight / 2));
            } else {
                // Maps the warmest entry to the top of the plot and the coldest to the bottom.
                // Example: height 300 px, labelMaxHeight 108 and bottomPadding 36 give
                // contentHeight 150; with max 20, min 10 and a 15° entry, offset = 150·5/10 = 75
                // and y = 75 + 108 − 6 = 177.
                float contentHeight = viewHeight - labelMaxHeight - (dotOuterRadius / 2) - bottomPadding;
                float totalHeight = (float) maxTemp - minTemp;
                int offset = (int) (contentHeight * (maxTemp - hourlyData.get(i).getTempC()) / totalHeight);
                int yPos = offset + labelMaxHeight - (dotOuterRadius / 2);
                chartPoints.add(new Point(xPos, yPos));
            }
        }

        minPoint = Collections.min(chartPoints, WeatherHoursChartView::comparePointsByYMin);
        maxPoint = Collections.max(chartPoints, WeatherHoursChartView::comparePointsByYMax);
    }

    /**
     * Passing the same list instance again returns without invalidating, so changes made inside
     * that list show only after some other redraw.
     */
    public void setData(List<HourlyForecastModel> data) {
        if (hourlyData == data)
            return;
        hourlyData = data;
        invalidate();
    }

    /**
     * Solves for a natural cubic spline through the given values at unit-spaced knots and returns
     * one segment per gap, so k values give k − 1 segments; it needs at least two values, which
     * drawCurve checks first.
     */
    private List<CubicSegment> computeSpline(List<Integer> aPoints) {
        // Set up the arrays we need
        int n = aPoints.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] d = new float[n + 1];

        int i;
        /*
         * We solve the equation [2 1 ] [D[0]] [3(x[1] - x[0]) ] |1 4 1 | |D[1]| |3(x[2] - x[0]) | | 1 4 1 | | . | = | . | |
         * ..... | | . | | . | | 1 4 1| | . | |3(x[n] - x[n-2])| [ 1 2] [D[n]] [3(x[n] - x[n-1])]
         *
         * by using row operations to convert the matrix to upper triangular and then back substitution. The D[i] are the
         * derivatives at the knots.
         */

        gamma[0] = 1.0f / 2.0f;
        // Forward sweep of the tridiagonal elimination: gamma holds the reciprocal pivots and
        // delta the transformed right-hand side.
        for (i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);

        delta[0] = 3 * (aPoints.get(1) - aPoints.get(0)) * gamma[0];
        for (i = 1; i < n; i++) {
            delta[i] = (3 * (aPoints.get(i + 1) - aPoints.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (aPoints.get(n) - aPoints.get(n - 1)) - delta[n - 1]) * gamma[n];

        // Back substitution gives the slope d[i] at each knot. Example with values 0 and 3: gamma
        // = 0.5, 2/3; delta = 4.5, 3; d = 3, 3, which is a straight line.
        d[n] = delta[n];
        for (i = n - 1; i >= 0; i--) {
            d[i] = delta[i] - gamma[i] * d[i + 1];
        }

        /* now compute the coefficients of the cubics */
        List<CubicSegment> segments = new LinkedList<>();
        // Coefficients are chosen so that a + b·t + c·t² + d·t³ equals x[i] at t = 0 and x[i+1] at
        // t = 1, with slopes d[i] and d[i+1]; for the 0 to 3 example they come out as 0, 3, 0, 0.
        for (i = 0; i < n; i++) {
            CubicSegment segment = new CubicSegment(
                    aPoints.get(i),
                    d[i],
                    3 * (aPoints.get(i + 1) - aPoints.get(i)) - 2 * d[i] - d[i + 1],
                    2 * (aPoints.get(i) - aPoints.get(i + 1)) + d[i] + d[i + 1]
            );
            segments.add(segment);
        }
        return segments;
    }


    /**
     * The dashed baseline sits bottomPadding below the lowest point on screen and spans from the
     * first point's x to the last. The same path object is then reset and reused for a dashed drop
     * line from each point down to it.
     */
    private void drawBaseLine(Canvas canvas) {
        if (null == chartPoints || null == hourlyData) {
            return;
        }
        if (chartPoints.size() != hourlyData.size()) {
            return;
        }
        int x0 = chartPoints.get(0).x;

        int x1 = chartPoints.get(chartPoints.size() - 1).x;
        int max = Collections.max(chartPoints,(t1, t2)->comparePointsByY(t1,t2)).y;
        int yPos = max + bottomPadding;
        Path baseLinePath = new Path();

        baseLinePath.moveTo(x0, yPos);
        baseLinePath.lineTo(x1, yPos);

        canvas.drawPath(baseLinePath, baselinePaint);

        for (Point p : chartPoints) {
            baseLinePath.reset();
            baseLinePath.moveTo(p.x, p.y);
            baseLinePath.lineTo(p.x, yPos);
            canvas.drawPath(baseLinePath, baselinePaint);
        }
    }
}

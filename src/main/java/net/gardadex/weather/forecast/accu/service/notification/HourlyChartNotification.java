/*
 * Builds an ongoing notification with current conditions and, in its expanded view, a row of up to
 * six hourly forecasts above a temperature chart bitmap. buildNotification fills both layouts and
 * passes the first hours to createChartBitmap, which runs computePoints to place one point per
 * hour and then draws grid, label bubbles, texts, curve and dots in that order, so later layers
 * sit on top. computePoints also stores the top and bottom points in the fields maxPoint and
 * minPoint, which drawTemperatureLabel compares by identity to color bubbles, so it must run
 * before any drawing. Chart size is the screen width by 72 dp, set in the constructor.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.NotificationIcons;
import net.gardadex.weather.forecast.accu.util.TypefaceUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.widget.CubicSegment;

public class HourlyChartNotification extends BaseNotification {
    /**
     * Pixel sizes are computed once per instance from the application context's display metrics.
     */
    private final int textSize = DisplayUtils.spToPx(App.getAppContext(), 12.0f);
    private final int labelOffset = DisplayUtils.dpToPx(App.getAppContext(), 12.0f);
    private final int chartTop = DisplayUtils.dpToPx(App.getAppContext(), 2.0f);
    private final int innerDotRadius = DisplayUtils.dpToPx(App.getAppContext(), 2.0f);
    private final int outerDotRadius = DisplayUtils.dpToPx(App.getAppContext(), 4.0f);
    private final int labelPadding = DisplayUtils.dpToPx(App.getAppContext(), 4.0f);
    private final int sidePadding = DisplayUtils.dpToPx(App.getAppContext(), 26.0f);
    private final int baselineOffset = DisplayUtils.dpToPx(App.getAppContext(), 12.0f);
    private final int tickSize = DisplayUtils.dpToPx(App.getAppContext(), 10.0f);
    private final int labelTextSize = DisplayUtils.spToPx(App.getAppContext(), 10.0f);
    private final static int DOT_COLOR = 0x88FFFFFF;
    private final static int GRID_COLOR = 0x9AFFFFFF;
    private final static int LINE_COLOR = 0x88FFFFFF;
    private final static int LABEL_COLOR = 0xFFFFFFFF;
    /**
     * Number of straight pieces each spline segment is split into when drawn.
     */
    private final static int CURVE_STEPS = 20;
    private final static int WHITE = 0xFFFFFFFF;
    private final static int MAX_TEMP_COLOR = 0xFFDFA51B;
    private final static int MIN_TEMP_COLOR = 0xFF47C72E;
    private final static int DEFAULT_TEMP_COLOR = 0xFF7EAD49;

    private int chartWidth;
    private int chartHeight;
    /**
     * maxPoint is the point nearest the top (warmest hour), minPoint the one nearest the bottom
     * (coldest hour); computePoints replaces both with references into its own point list.
     */
    private Point maxPoint = new Point();
    private Point minPoint = new Point();

    protected HourlyChartNotification(Context context, String channelId) {
        super(context, channelId);
        chartWidth = DisplayUtils.getScreenWidth(context);
        chartHeight = DisplayUtils.dpToPx(context, 72);
    }

    /**
     * Maps the icon type from WeatherIcons to a background drawable; types 11 and 13 share the
     * rain image, and 0 to 3 as well as any unlisted value get the clear image.
     */
    @DrawableRes
    private static int getHourBackground(int weatherState) {
        switch (weatherState) {
            case 0:
            case 1:
            case 2:
            case 3:
                return R.drawable.notify_hour_bg_clear;
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_hour_bg_brokenclouds;
            case 8:
            case 9:
                return R.drawable.notify_hour_bg_fog;
            case 10:
                return R.drawable.notify_hour_bg_hazy;
            case 11:
                return R.drawable.notify_hour_bg_rain;
            case 12:
                return R.drawable.notify_hour_bg_snow;
            case 13:
                return R.drawable.notify_hour_bg_rain;
            default:
                return R.drawable.notify_hour_bg_clear;
        }

    }

    /**
     * Returns null when any model or the daily list is missing or there are no hourly entries;
     * otherwise the collapsed and expanded RemoteViews get the same temperatures, location,
     * description, icon and background, and only the expanded one gets the hour row and chart. The
     * first daily entry supplies the max/min text, e.g. "31°/22°".
     */
    @Override
    public Notification buildNotification(final CurrentConditionModel currentCondition,
                                          final List<HourlyForecastModel> hourlyForecasts,
                                          final DailyForecastModel dailyForecast,
                                          final LocationModel location) {
        if (currentCondition == null || hourlyForecasts == null
                || dailyForecast == null || dailyForecast.dailyForecasts == null || location == null
                || hourlyForecasts.isEmpty())
            return null;
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart);
        RemoteViews largeRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big);
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(largeRemoteViews);
        DailyForecastBean d = dailyForecast.dailyForecasts.get(0);
        int tempUnit = getTemperatureUnit();
        int currentTemp;
        int maxTemp;
        int minTemp;
        // The current temperature is rounded from a float, while the daily max and min are used as
        // stored.
        if (tempUnit == TempUnit.CELSIUS) {
            currentTemp = Math.round(currentCondition.getTempC());
            maxTemp = d.getTempMaxC();
            minTemp = d.getTempMinC();
        } else {
            currentTemp = Math.round(currentCondition.getTempF());
            maxTemp = d.getTempMaxF();
            minTemp = d.getTempMinF();
        }
        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", currentTemp));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp));
        largeRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", currentTemp));
        largeRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp));
        builder.setTicker(String.format(Locale.getDefault(), "%d°", currentTemp));
        // The status bar icon is chosen from the rounded current temperature in the selected unit.
        builder.setSmallIcon(NotificationIcons.forTemperature(currentTemp));
        remoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());
        largeRemoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        largeRemoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(),
                currentCondition.isDayTime()));
        largeRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(),
                currentCondition.isDayTime()));
        @DrawableRes
        int imgBgRes = getHourBackground(WeatherIcons.getIconType(currentCondition.getIconId(),
                currentCondition.isDayTime()));
        remoteViews.setImageViewResource(R.id.img_bg, imgBgRes);
        largeRemoteViews.setImageViewResource(R.id.img_bg, imgBgRes);

        int hourSize = hourlyForecasts.size();
        // At most six hours are shown; with three forecasts only three rows and three chart points
        // appear.
        int showEntireHours = Math.min(6, hourSize);
        // Clears whatever the layout's container already holds, so only the hour rows appended
        // below remain.
        largeRemoteViews.removeAllViews(R.id.notification_linear);
        // Hours are formatted in the location's time zone rather than the device's, e.g. "3:00 PM"
        // or "15:00".
        String timePattern = DateFormatter.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (int i = 0; i < showEntireHours; i++) {
            HourlyForecastModel hourlyForecast = hourlyForecasts.get(i);
            RemoteViews view = new RemoteViews(getPackageName(), R.layout.item_nociyifation2);
            view.setTextViewText(R.id.tv_noti_hours_time, DateFormatter.format(hourlyForecast.getEpochDateMillies(),
                    timePattern, location.getTimeZone().toTimeZone()));
            largeRemoteViews.addView(R.id.notification_linear, view);
            view.setImageViewResource(R.id.img_noti_hours_icon,
                    WeatherIcons.getIconRes(hourlyForecast.getWeatherIcon(), hourlyForecast.isDaylight()));
        }
        // The chart uses exactly the hours listed in the row above, in the same order.
        List<HourlyForecastModel> hourlyForecastModels = hourlyForecasts.subList(0, showEntireHours);
        Bitmap bitmap = null;
        // If drawing fails, including running out of memory, bitmap stays null and the chart image
        // is set to null while the rest of the notification is still built.
        try {
            bitmap = createChartBitmap(context, hourlyForecastModels);
        } catch (OutOfMemoryError ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        largeRemoteViews.setImageViewBitmap(R.id.img_chart, bitmap);

        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());
        largeRemoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());

        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * All layers share one Paint that each step resets or reconfigures, and the draw order decides
     * what overlaps: text must follow the bubbles, and dots come last so they cover the curve and
     * grid lines.
     */
    private Bitmap createChartBitmap(Context context, List<HourlyForecastModel> hourlyForecasts) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(TypefaceUtils.getTypeface());
        List<Point> points = new ArrayList<>();
        // compute points
        computePoints(points, hourlyForecasts);
        Paint p = new Paint();
        // draw chart bitmap
        Bitmap bitmap = Bitmap.createBitmap(chartWidth, chartHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw grid
        drawGrid(canvas, points, p);
        // labels
        drawTemperatureLabels(canvas, points, p, hourlyForecasts);
        // texts
        drawTemperatureTexts(canvas, points, p, hourlyForecasts);
        // curve
        drawCurve(canvas, points, p);
        // dots
        drawDots(canvas, points, p);

        return bitmap;
    }

    private static int compareTemp(HourlyForecastModel h1, HourlyForecastModel h2) {
        return Math.round(h1.getTempF()) - Math.round(h2.getTempF());
    }

    private static int compareTempReverse(HourlyForecastModel h1, HourlyForecastModel h2) {
        return Math.round(h1.getTempF()) - Math.round(h2.getTempF());
    }

    private static int compareY(Point p1, Point p2) {
        return p1.y - p2.y;
    }

    private static int compareYAscending(Point p1, Point p2) {
        return p1.y - p2.y;
    }

    private static int compareYReverse(Point p1, Point p2) {
        return p1.y - p2.y;
    }

    /**
     * Places one point per hour: x steps evenly from the left padding, and y scales the Fahrenheit
     * value linearly between the warmest hour (top) and coldest hour (bottom). Fahrenheit is used
     * for layout even when Celsius is shown; since the conversion is linear the shape is the same.
     * Example: max 80, min 70, an hour at 75 lands at posY + midHeight / 2. If the rounded max and
     * min are equal, every point sits at half the chart height, which also keeps the division
     * below from dividing by zero.
     */
    private void computePoints(List<Point> points, List<HourlyForecastModel> hourlyForecasts) {
        if (hourlyForecasts == null || hourlyForecasts.isEmpty())
            return;
        int maxTemp = Math.round(Collections.max(hourlyForecasts, (h1, h2) -> compareTempReverse(h1, h2)).getTempF());
        int minTemp = Math.round(Collections.min(hourlyForecasts, (h1, h2) -> compareTemp(h1, h2)).getTempF());
        boolean sameTemp = false;
        int sum = 0;
        for (HourlyForecastModel h : hourlyForecasts) {
            sum += (int) h.getTempF();
        }
        int avg = sum / hourlyForecasts.size();
        if (maxTemp == minTemp)
            sameTemp = true;
        points.clear();
        int innerWidth = chartWidth - sidePadding * 2 - outerDotRadius;
        // Math.max keeps a single hour from dividing by zero; with six hours the inner width is
        // split into five equal gaps.
        int midPadding = innerWidth / Math.max(1, hourlyForecasts.size() - 1);
        int lineOffset = DisplayUtils.dpToPx(context, 3);
        for (int i = 0; i < hourlyForecasts.size(); i++) {
            int x = sidePadding + outerDotRadius / 2 + midPadding * i;
            int y;
            if (sameTemp) {
                y = chartHeight / 2;
                points.add(new Point(x, y));
            } else {
                // posY leaves room above the top point for the label bubble and text; midHeight is
                // the vertical range left after that and after baselineOffset at the bottom for
                // the grid baseline.
                int posY = textSize + labelOffset + chartTop - outerDotRadius / 2 + lineOffset;
                int midHeight = chartHeight - textSize - labelOffset - chartTop - outerDotRadius / 2 - baselineOffset;
                y = posY + (int) (midHeight * (maxTemp - hourlyForecasts.get(i).getTempF()) / (maxTemp - minTemp));
                points.add(new Point(x, y));
            }
        }
        // The smallest y is highest on screen, so it marks the warmest hour, and the largest y
        // marks the coldest; on ties the earliest hour is kept. When all temperatures match, both
        // fields hold the first point.
        maxPoint = Collections.min(points, (p1, p2) -> compareYAscending(p1, p2));
        minPoint = Collections.max(points, (p1, p2) -> compareYReverse(p1, p2));
    }

    /**
     * Draws a dashed horizontal baseline baselineOffset below the lowest point, from the first to
     * the last x, plus a dashed drop line from each point down to it. The local maxPoint here is
     * the largest y, i.e. the lowest point, not the field of the same name.
     */
    private void drawGrid(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null)
            return;
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(GRID_COLOR);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        int padding = DisplayUtils.dpToPx(context, 2);
        // Dashes and gaps are both 2 dp long.
        paint.setPathEffect(new DashPathEffect(new float[]{padding, padding}, 1));
        Point firstPoint = points.get(0);
        int leftX = firstPoint.x;
        Point lastPoint = points.get(points.size() - 1);
        int rightX = lastPoint.x;
        Point maxPoint = Collections.max(points, (p1, p2) -> compareY(p1, p2));
        int baselineY = maxPoint.y + baselineOffset;
        Path path = new Path();
        path.moveTo(leftX, baselineY);
        path.lineTo(rightX, baselineY);
        canvas.drawPath(path, paint);

        for (Point p : points) {
            path.reset();
            path.moveTo(p.x, p.y);
            path.lineTo(p.x, baselineY);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws a smooth curve by fitting separate splines to the x and the y coordinates over the
     * point index, then sampling each segment CURVE_STEPS times with straight lines. With fewer
     * than three points nothing is drawn, so one or two hours show only grid, labels and dots.
     */
    private void drawCurve(Canvas canvas, List<Point> points, Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(LINE_COLOR);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        List<Integer> xArray = new ArrayList<>();
        List<Integer> yArray = new ArrayList<>();
        for (Point p : points) {
            xArray.add(p.x);
            yArray.add(p.y);
        }
        if (xArray.size() <= 2 || yArray.size() <= 2)
            return;
        List<CubicSegment> xCubicSegments = computeSplineSegments(xArray);
        List<CubicSegment> yCubicSegments = computeSplineSegments(yArray);
        Path path = new Path();
        path.moveTo(xCubicSegments.get(0).valueAt(0.0f), yCubicSegments.get(0).valueAt(0.0f));
        for (int i = 0; i < xCubicSegments.size(); i++)
            for (int j = 1; j <= CURVE_STEPS; j++) {
                float u = j / (float) CURVE_STEPS;
                path.lineTo(xCubicSegments.get(i).valueAt(u), yCubicSegments.get(i).valueAt(u));
            }
        canvas.drawPath(path, paint);
    }

    /**
     * Each point gets a translucent outer disc with a smaller opaque white disc on top.
     */
    private void drawDots(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null)
            return;
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        for (Point p : points) {
            paint.setColor(DOT_COLOR);
            canvas.drawCircle(p.x, p.y, outerDotRadius, paint);
            paint.setColor(WHITE);
            canvas.drawCircle(p.x, p.y, innerDotRadius, paint);
        }
    }

    /**
     * Draws a bubble above each point by index, so hourlyForecasts and points must have the same
     * length and order. The temperature unit is read from settings for every hour.
     */
    private void drawTemperatureLabels(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastModel> hourlyForecasts) {
        if (points == null || hourlyForecasts == null)
            return;
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(LABEL_COLOR);
        paint.setTextSize(labelTextSize);
        paint.setTypeface(TypefaceUtils.getTypeface());

        for (int i = 0; i < hourlyForecasts.size(); i++) {
            String text;
            if (getTemperatureUnit() == TempUnit.CELSIUS)
                text = Math.round(hourlyForecasts.get(i).getTempC()) + "°";
            else
                text = Math.round(hourlyForecasts.get(i).getTempF()) + "°";
            drawTemperatureLabel(canvas, paint, points.get(i), text);
        }

    }

    /**
     * Builds a rounded rectangle sized to the text bounds plus labelPadding on every side,
     * centered on the point's x and ending above the dot, and a small downward triangle under it
     * pointing at the dot. The paint is reset first, so settings from the caller do not carry
     * over.
     */
    private void drawTemperatureLabel(Canvas canvas, Paint paint, Point p, String text) {
        Rect rect = new Rect();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(WHITE);
        paint.setTextSize(labelTextSize);
        paint.setTypeface(TypefaceUtils.getTypeface());
        paint.getTextBounds(text, 0, text.length(), rect);
        float left = p.x - rect.width() / 2 - labelPadding;
        float right = p.x + rect.width() / 2 + labelPadding;
        float top = p.y - labelOffset - outerDotRadius / 2 - rect.height() - labelPadding;
        float bottom = top + rect.height() + labelPadding * 2;
        RectF rectF = new RectF();
        rectF.set(left, top, right, bottom);
        int radius = DisplayUtils.dpToPx(App.getAppContext(), 3);
        int color;
        // Identity comparison against the references stored by computePoints; the coldest point is
        // checked first, so it wins when both fields refer to the same point.
        if (p == minPoint)
            color = MIN_TEMP_COLOR;
        else if (p == maxPoint)
            color = MAX_TEMP_COLOR;
        else
            color = DEFAULT_TEMP_COLOR;

        paint.reset();
        paint.setColor(color);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);

        canvas.drawRoundRect(rectF, radius, radius, paint);
        Path path = new Path();
        path.moveTo(p.x - tickSize / 2, bottom);
        path.lineTo(p.x + tickSize / 2, bottom);
        // The triangle's depth is tickSize times π/6, about 0.52 × tickSize, roughly 5 dp for the
        // 10 dp tick.
        path.lineTo(p.x, (float) (bottom + tickSize * Math.toRadians(30)));
        path.lineTo(p.x - tickSize / 2, bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each rounded temperature centered on its point's x, with the baseline labelPadding
     * above the bubble's bottom edge, so the text lands inside the bubble drawn earlier.
     */
    private void drawTemperatureTexts(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastModel> hourlyForecasts) {
        if (points == null || hourlyForecasts == null)
            return;
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(LABEL_COLOR);
        paint.setTextSize(labelTextSize);
        paint.setTypeface(TypefaceUtils.getTypeface());
        for (int i = 0; i < hourlyForecasts.size(); i++) {
            String text;
            if (getTemperatureUnit() == TempUnit.CELSIUS)
                text = Math.round(hourlyForecasts.get(i).getTempC()) + "°";
            else
                text = Math.round(hourlyForecasts.get(i).getTempF()) + "°";
            float labelWidth = paint.measureText(text);
            canvas.drawText(text, points.get(i).x - labelWidth / 2,
                    points.get(i).y - labelOffset - outerDotRadius / 2, paint);
        }
    }

    /**
     * Fits an interpolating cubic spline through the values at positions 0..n and returns one
     * cubic per interval, in a local parameter u from 0 to 1. The tridiagonal system below gives
     * the derivative D at each knot; its end rows make the second derivative zero at both ends. It
     * reads yArray.get(1), so it needs at least two values; drawCurve only calls it with three or
     * more.
     */
    private List<CubicSegment> computeSplineSegments(List<Integer> yArray) {
        int n = yArray.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] D = new float[n + 1];
        int i;
        /*
         * We solve the equation [2 1       ] [D[0]]   [3(x[1] - x[0])  ]
         * |1 4 1     | |D[1]|   |3(x[2] - x[0])  |
         * |  1 4 1   | | .  | = |      .         |
         * |    ..... | | .  |   |      .         |
         * |     1 4 1| | .  |   |3(x[n] - x[n-2])|
         * [       1 2] [D[n]]   [3(x[n] - x[n-1])]
         *
         * by using row operations to convert the matrix to upper triangular
         * and then back substitution.  The D[i] are the derivatives at the knots.
         */

        gamma[0] = 1.0f / 2.0f;
        // Forward elimination: gamma holds the reciprocal pivot of each row after the row above is
        // subtracted; the first and last differ because the end rows have 2 rather than 4 on the
        // diagonal.
        for (i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);
        delta[0] = 3 * (yArray.get(1) - yArray.get(0)) * gamma[0];
        // delta carries the right-hand side through the same elimination.
        for (i = 1; i < n; i++) {
            delta[i] = (3 * (yArray.get(i + 1) - yArray.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (yArray.get(n) - yArray.get(n - 1)) - delta[n - 1]) * gamma[n];
        // Back substitution from the last knot recovers each derivative D[i].
        D[n] = delta[n];
        for (i = n - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }
        // now compute the coefficients of the cubics
        List<CubicSegment> cubicSegments = new LinkedList<>();
        // The four arguments are the coefficients of the cubic that equals y[i] at u=0 and y[i+1]
        // at u=1 with slopes D[i] and D[i+1]; e.g. y 10 to 20 with both slopes 10 gives 10, 10, 0,
        // 0, a straight line.
        for (i = 0; i < n; i++) {
            cubicSegments.add(new CubicSegment(yArray.get(i), D[i], 3 * (yArray.get(i + 1) - yArray.get(i)) - 2 * D[i] - D[i + 1], 2 * (yArray.get(i) - yArray.get(i + 1)) + D[i] + D[i + 1]));
        }
        return cubicSegments;
    }
}

/*
 * Configures the 4x2 classic widget for AbsClassicWidgetConfigActivity, returning type 2, the
 * classicWidget42 config and the 4x2 preview drawable, with a fixed-height preview.
 */
package net.gardadex.weather.forecast.accu.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.appwidget.AppWidgetConfig;
import net.gardadex.weather.forecast.accu.appwidget.WidgetTypeDef;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;

public class ClassicWidget42ConfigActivity extends AbsClassicWidgetConfigActivity {

    /**
     * The launch uses a new, cleared task and prints any failure rather than throwing it.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ClassicWidget42ConfigActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @WidgetTypeDef
    @Override
    protected int getWidgetType() {
        return 2;
    }

    @NonNull
    @Override
    protected AppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        // The base onCreate calls this once, before the Intent is checked; the opacity for the
        // widget id is read from this object and written back to it.
        return AppWidgetConfig.getInstance().classicWidget42;
    }

    @DrawableRes
    @Override
    protected int getPreviewDrawable() {
        return R.drawable.widget_4x2_transparent;
    }

    @Override
    protected void applyConstraints() {
        // Apply constraint for 140dp fixed height and 2.08 aspect ratio
        constraintSet.constrainHeight(R.id.img_preview, DisplayUtils.dpToPx(this, 140));
        // The width follows from the fixed height at 2.08:1, so a height of 420 pixels gives a
        // width of about 874.
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1");
    }
}

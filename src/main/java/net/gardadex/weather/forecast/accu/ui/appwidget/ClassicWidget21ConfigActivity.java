/*
 * Configures the 2x1 classic widget by filling in the hooks of AbsClassicWidgetConfigActivity: its
 * stored config, its preview image and its preview size.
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

public class ClassicWidget21ConfigActivity extends AbsClassicWidgetConfigActivity {

    /**
     * The two flags start a new task and clear any existing one, so this works from a non-Activity
     * context, and a failure to launch is only printed. An Intent built here has no configure
     * action, so the base readIntent calls finish().
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ClassicWidget21ConfigActivity.class);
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
        return 0;
    }

    @NonNull
    @Override
    protected AppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        return AppWidgetConfig.getInstance().classicWidget21;
    }

    @DrawableRes
    @Override
    protected int getPreviewDrawable() {
        return R.drawable.widget_2x1_transparent;
    }

    @Override
    protected void applyConstraints() {
        // Apply constraint for 110dp fixed height and 1.51 aspect ratio
        constraintSet.constrainHeight(R.id.img_preview, DisplayUtils.dpToPx(this, 110));
        // W means the width is derived from the height at 1.51:1, so a height of 330 pixels gives
        // a width of about 498.
        constraintSet.setDimensionRatio(R.id.img_preview, "W,1.51:1");
    }
}

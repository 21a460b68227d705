/*
 * Configures the 4x1 classic widget for AbsClassicWidgetConfigActivity, supplying classicWidget41
 * as the config whose opacity is read and saved, and a preview sized to the screen width.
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

public class ClassicWidget41ConfigActivity extends AbsClassicWidgetConfigActivity {

    /**
     * Launches in a fresh, cleared task; any launch exception is printed and swallowed.
     */
    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, ClassicWidget41ConfigActivity.class);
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
        return 1;
    }

    @NonNull
    @Override
    protected AppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        return AppWidgetConfig.getInstance().classicWidget41;
    }

    @DrawableRes
    @Override
    protected int getPreviewDrawable() {
        return R.drawable.widget_4x1_transparent;
    }

    /**
     * The base setupViews runs this after cloning the constraint set from the root layout and
     * before applying it, so changes made here to constraintSet reach the preview.
     */
    @Override
    protected void applyConstraints() {
        // Apply constraint for screen width minus 16dp padding and 3.14 aspect ratio
        constraintSet.constrainWidth(R.id.img_preview, DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 16));
        // H means the height is derived from the width at 3.14:1, so a width of 1000 pixels gives
        // a height of about 318.
        constraintSet.setDimensionRatio(R.id.img_preview, "H,3.14:1");
    }
}

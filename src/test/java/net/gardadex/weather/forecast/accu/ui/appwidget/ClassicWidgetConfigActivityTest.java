/*
 * Robolectric test that drives each of the three classic widget configuration screens the way the
 * launcher would. For each row of the table it registers a widget with the shadow AppWidgetManager
 * and opens the matching config activity with a CONFIGURE intent that carries the widget id. It
 * then moves the seek bar to 40 and taps the preview. Finally it checks the OK result with the
 * same id, the saved opacity of 0.4 in that widget's config store, and the redrawn widget's
 * background alpha. A current location is set and RemoteUpdateWork runs once before any widget is
 * created.
 */
package net.gardadex.weather.forecast.accu.ui.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.appwidget.AppWidgetConfig;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget21;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget41;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget42;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.ScreenTests;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;
import net.gardadex.weather.forecast.accu.work.Workers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenTests.NoWallpaper.class)
public class ClassicWidgetConfigActivityTest {

    @Test
    public void eachConfigScreenSavesItsWidgetsOpacityAndTheWidgetRedraws() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // "300101" is the location key that the other tests fetch as London.
        AppSettings.getInstance().setCurrentLocation("300101");
        Workers.run(RemoteUpdateWork.class);
        // Each row holds the config activity, the provider class, the layout the widget is created
        // with, and the config store that the activity writes to; the loop casts the entries back
        // by position.
        Object[][] screens = {
                {ClassicWidget21ConfigActivity.class, ClassicWeatherWidget21.class, R.layout.widget_layout_2x1_transparent, AppWidgetConfig.getInstance().classicWidget21},
                {ClassicWidget41ConfigActivity.class, ClassicWeatherWidget41.class, R.layout.widget_layout_4x1_transparent, AppWidgetConfig.getInstance().classicWidget41},
                {ClassicWidget42ConfigActivity.class, ClassicWeatherWidget42.class, R.layout.widget_layout_4x2_transparent, AppWidgetConfig.getInstance().classicWidget42},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class<? extends AppWidgetProvider>) screen[1], (int) screen[2]);
            // The id extra is how the activity knows which widget it configures; the result intent
            // must carry it back unchanged.
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, (Class<?>) screen[0])
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().visible().get();
            ((SeekBar) activity.findViewById(R.id.seek_bar)).setProgress(40);
            // The title mirrors the seek bar progress as a percentage, so progress 40 reads "40%".
            assertEquals("40%", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // Tapping the preview saves the choice, sets the result and finishes the activity, as
            // the next three checks show.
            activity.findViewById(R.id.view_preview).performClick();

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
            assertTrue(activity.isFinishing());
            // Opacity is stored as a fraction, so 40% becomes 0.4; the delta of 0.001 allows for
            // float rounding.
            assertEquals(0.4f, ((AppWidgetConfig.ClassicWidgetConfig) screen[3]).getOpacity(id), 0.001f);
            ColorDrawable background = (ColorDrawable) widgets.getViewFor(id).findViewById(R.id.widget_root).getBackground();
            // The widget root is redrawn black at 40% alpha: 0.4 × 255 = 102, so the expected
            // color is argb(102, 0, 0, 0).
            assertEquals(Color.argb(102, 0, 0, 0), background.getColor());
        }
    }
}

/*
 * Checks home-screen widgets under Robolectric against the local server: after the update work
 * runs, each of eight providers shows a city, a temperature, a description and an icon, and a
 * refresh tap shows progress, schedules one update and keeps the shown weather. The Host shadow
 * plays the launcher's part by spreading provider-wide updates to every instance and laying
 * partial updates over existing views. Each test places its widgets through the shadow manager,
 * then reads text back from the views it holds per instance.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.WorkManager;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;
import net.gardadex.weather.forecast.accu.work.Workers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsTest.Host.class)
public class WidgetsTest {
    /**
     * The location key made current before the refresh work runs.
     */
    static final String KEY = "300101";

    /** The launcher's part: an update sent for a provider reaches each of its instances. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards to the per-id overload, so every instance of the provider receives the same
            // views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        /** A partial update is laid over the views an instance shows. */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
            for (int id : ids) {
                // reapply runs only this update's actions on the instance's current views, so
                // content set by earlier updates stays.
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the manager; createWidget and getViewFor on it place instances and return the
     * views each one shows.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    // provider, initial layout, then the ids of city, temperature, description and icon
    private static final Object[][] PROVIDERS = {
            {ClassicWeatherWidget21.class, R.layout.widget_layout_2x1_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon},
            {ClassicWeatherWidget41.class, R.layout.widget_layout_4x1_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon},
            {ClassicWeatherWidget42.class, R.layout.widget_layout_4x2_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon},
            {NormalWeatherWidget42.class, R.layout.widget_layout_4x2_normal, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon},
            {WeatherDailyWidget.class, R.layout.widget_weather_daily, R.id.tv_city, R.id.tv_temp_value, R.id.tv_weather_desc, R.id.img_weather_icon},
            {WeatherTransparentDailyWidget.class, R.layout.widget_weather_transparent_daily, R.id.tv_city, R.id.tv_temp_value, R.id.tv_weather_desc, R.id.img_weather_icon},
            {ClockSenseWidget.class, R.layout.widget_weather_sense, R.id.tv_city_sense, R.id.tv_temp_value_sense, R.id.widget_sense_tem_value, R.id.img_weather_icon_sense},
            {AppolloWidget.class, R.layout.widget_weather_appollo, R.id.tv_city, R.id.tv_temp_value, R.id.tv_weather_desc, R.id.img_weather_icon},
    };

    @Test
    public void refreshWorkDrawsEveryWidget() throws Exception {
        int[] ids = placeEveryWidgetAndRefresh();

        for (int i = 0; i < PROVIDERS.length; i++) {
            View view = widgets.getViewFor(ids[i]);
            String name = ((Class<?>) PROVIDERS[i][0]).getSimpleName();
            // A city name longer than three characters, and a temperature of digits with an
            // optional minus and a degree sign, such as 21° or -3°.
            assertTrue(name, text(view, (int) PROVIDERS[i][2]).length() > 3);
            assertTrue(name, text(view, (int) PROVIDERS[i][3]).matches("-?\\d+°"));
            assertFalse(name, text(view, (int) PROVIDERS[i][4]).isEmpty());
            assertNotNull(name, ((ImageView) view.findViewById((int) PROVIDERS[i][5])).getDrawable());
            // The loading indicator must be hidden once data is drawn.
            assertEquals(name, View.GONE, view.findViewById(R.id.ly_progress).getVisibility());
        }
        // ids[0] is ClassicWeatherWidget21, whose max/min line reads like "21° ~ 14 °", with a
        // space before the second degree sign.
        assertTrue(text(widgets.getViewFor(ids[0]), R.id.tv_temp_max_min).matches("-?\\d+° ~ -?\\d+ °"));
    }

    @Test
    public void refreshButtonShowsProgressAndSchedulesRefresh() throws Exception {
        int id = widgets.createWidget(ClockSenseWidget.class, R.layout.widget_weather_sense);
        // Clears any update queued while the widget was created, so the one pending update counted
        // afterwards comes from the tap.
        WorkManager.getInstance().cancelAllWork();
        assertEquals(0, pendingUpdates());
        widgets.getViewFor(id).findViewById(R.id.btn_refresh).performClick();

        // The click's PendingIntent is recorded as a sent broadcast; the test finds it by its
        // action and hands it to the provider's onReceive itself.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> String.valueOf(i.getAction()).endsWith(".REFRSH")).findFirst().get();
        assertEquals(new ComponentName(context, ClockSenseWidget.class), tap.getComponent());
        widgets.getAppWidgetProviderFor(id).onReceive(context, tap);

        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_refresh).getVisibility());
        // Counts unfinished entries of the unique update work; exactly one means the tap enqueued
        // a single refresh.
        assertEquals(1, pendingUpdates());
    }

    @Test
    public void refreshTapOnShownWeatherKeepsItWhileLoading() throws Exception {
        // a launcher that builds the views anew on each full update
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int[] ids = placeEveryWidgetAndRefresh();

        for (int i = 0; i < PROVIDERS.length; i++) {
            Class<?> provider = (Class<?>) PROVIDERS[i][0];
            // The temperature shown before the tap, compared after it.
            String temp = text(widgets.getViewFor(ids[i]), (int) PROVIDERS[i][3]);
            widgets.getViewFor(ids[i]).findViewById(R.id.btn_refresh).performClick();
            Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(b -> new ComponentName(context, provider).equals(b.getComponent())).reduce((a, b) -> b).orElse(null);
            assertNotNull(provider.getSimpleName(), tap);
            widgets.getAppWidgetProviderFor(ids[i]).onReceive(context, tap);

            View view = widgets.getViewFor(ids[i]);
            assertEquals(provider.getSimpleName(), View.VISIBLE, view.findViewById(R.id.progress_bar).getVisibility());
            // Because full updates rebuild the views from the layout here, this checks that the
            // loading state still shows the weather drawn before the tap.
            assertEquals(provider.getSimpleName(), temp, text(view, (int) PROVIDERS[i][3]));
        }
    }

    /** Places one instance of each provider, with London as the current city, and runs the refresh work. */
    @SuppressWarnings("unchecked")
    private int[] placeEveryWidgetAndRefresh() throws Exception {
        // The current location is set first, before any widget is placed or the work runs.
        AppSettings.getInstance().setCurrentLocation(KEY);
        int[] ids = new int[PROVIDERS.length];
        for (int i = 0; i < PROVIDERS.length; i++) {
            // Each instance starts from the row's initial layout; ids come back in PROVIDERS
            // order, which the tests index by.
            ids[i] = widgets.createWidget((Class<? extends AppWidgetProvider>) PROVIDERS[i][0], (int) PROVIDERS[i][1]);
        }
        Workers.run(RemoteUpdateWork.class);
        return ids;
    }

    private static long pendingUpdates() throws Exception {
        return WorkManager.getInstance().getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_UPDATE_NAME).get()
                .stream().filter(w -> !w.getState().isFinished()).count();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

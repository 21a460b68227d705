/*
 * Runs NotificationService in the foreground through each notification theme, then checks
 * screen-on handling and closing. Weather for location 300101 is updated before the service
 * starts. Each theme switch is a new start command on the same controller, and the test reads the
 * last foreground notification from ShadowService each time. The test then compares the unique
 * update work before and after a screen-on broadcast, and finally sends the close action.
 */
package net.gardadex.weather.forecast.accu.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.WorkManager;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.ScreenTests;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;
import net.gardadex.weather.forecast.accu.work.Workers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Action strings are this prefix plus the action name, such as ACTION_SWITCH_THEME.
     */
    private static final String ACTIONS = "net.gardadex.weather.forecast.accu.service.";

    @Test
    public void ongoingNotificationInEachStyleThenClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setCurrentLocation("300101");
        // Weather for the current location is updated before the service starts.
        Workers.run(RemoteUpdateWork.class);

        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        // The condition is always true, so this runs no polling loop and only idles the main
        // looper once.
        ScreenTests.settle(() -> true);
        ShadowService service = shadowOf(controller.get());
        int[] layouts = {R.layout.notification_weather_normal, R.layout.notification_black_weather,
                R.layout.notification_hourly_chart, R.layout.notification_color_weather};
        // theme indexes layouts, so theme 2 must give notification_hourly_chart and theme 0
        // notification_weather_normal.
        for (int theme = 3; theme >= 0; theme--) {
            AppSettings.setNotificationTheme(context, theme);
            // Every switch is a fresh start command, so the foreground notification is rebuilt in
            // the new layout.
            controller.withIntent(new Intent(context, NotificationService.class).setAction(ACTIONS + "ACTION_SWITCH_THEME")).startCommand(0, 2);
            Notification notification = service.getLastForegroundNotification();
            assertEquals(NotificationService.notificationId, service.getLastForegroundNotificationId());
            assertEquals(layouts[theme], notification.contentView.getLayoutId());
            TextView temp = notification.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.tv_temp);
            // The text must be an optional minus, digits and a degree sign, such as "-3°" or
            // "21°".
            assertTrue(temp.getText().toString().matches("-?\\d+°"));
        }

        // The update work must be absent before the broadcast, so work found afterwards comes from
        // screen-on.
        assertTrue(WorkManager.getInstance().getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_UPDATE_NAME).get().isEmpty());
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ScreenTests.settle(() -> true);
        assertTrue(WorkManager.getInstance().getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_UPDATE_NAME).get().size() > 0);

        // The close action must stop the foreground state, which the shadow records.
        controller.withIntent(new Intent(context, NotificationService.class).setAction(ACTIONS + "ACTION_SWITCH_CLOSE_NOTIFICATION")).startCommand(0, 3);
        assertTrue(service.isForegroundStopped());
    }
}

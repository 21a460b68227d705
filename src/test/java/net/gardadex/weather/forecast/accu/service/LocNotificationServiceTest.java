/*
 * Starts LocNotificationService with the push action for location 300101, then waits on the shadow
 * NotificationManager for notification 34. The notification's big view is then inflated and its
 * minimum-temperature text checked.
 */
package net.gardadex.weather.forecast.accu.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocNotificationServiceTest {

    @Test
    public void pushActionPostsDetailedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setCurrentLocation("300101");
        Intent intent = new Intent(context, LocNotificationService.class).setAction(LocNotificationService.ACTION_SHOW_PUSH_NOTIFICATION);
        // startId 1 is the first and only start command of this service.
        Robolectric.buildService(LocNotificationService.class, intent).create().startCommand(0, 1);

        ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
        // Posting is awaited by turning the main looper until notification 34 exists, for at most
        // 20 seconds.
        ScreenTests.settle(() -> notifications.getNotification(34) != null);
        Notification notification = notifications.getNotification(34);
        // The RemoteViews are applied into a throwaway FrameLayout, so the real text of
        // tv_temp_min can be read.
        TextView temp = notification.bigContentView.apply(context, new FrameLayout(context)).findViewById(R.id.tv_temp_min);
        assertTrue(temp.getText().toString().startsWith("↓ "));
    }
}

/*
 * Runs PeriodicTasksWork twice with a fixed time and a current location that has an active alert.
 * The first run must create the alert channel and post a titled, clickable alert, and the second
 * run must post nothing.
 */
package net.gardadex.weather.forecast.accu.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTasksWorkTest {

    @Test
    public void newAlertIsNotifiedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // New York has a thunderstorm watch in the replacement server's weather at this instant.
        System.setProperty("weatherserver.now", "2026-07-15T12:00:00Z");
        AppSettings.getInstance().setCurrentLocation("200101");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        Workers.run(PeriodicTasksWork.class);
        Notification alert = notifications.getNotification(51);
        assertNotNull(manager.getNotificationChannel("WEATHER ALERT"));
        assertFalse(alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString().isEmpty());
        assertNotNull(alert.contentIntent);

        // cancelAll empties the shadow's list first, so any repost of the same alert on the second
        // run would be counted.
        manager.cancelAll();
        Workers.run(PeriodicTasksWork.class);
        assertEquals(0, notifications.size());
    }

    /**
     * Clears the fixed time so it does not leak into later tests in the same JVM.
     */
    @After
    public void clearTime() {
        System.clearProperty("weatherserver.now");
    }
}

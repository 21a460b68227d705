/*
 * Schedules the periodic location push for a set current location and runs LocationPushWork once
 * on its own thread through Workers.run. It then checks the big detail notification the worker
 * posts by inflating its RemoteViews and matching the text formats.
 */
package net.gardadex.weather.forecast.accu.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.WorkManager;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationPushWorkTest {

    @Test
    public void pushWorkPostsDetailedWeather() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.getInstance().setCurrentLocation("300101");
        WorkScheduler.getInstance().scheduleLocationPush();
        // Exactly one work entry under the unique name shows the schedule was recorded once.
        assertEquals(1, WorkManager.getInstance().getWorkInfosForUniqueWork(WorkScheduler.UNIQUE_PERIODIC_LOCATION_PUSH).get().size());

        Workers.run(LocationPushWork.class);

        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(34);
        assertEquals(R.layout.notification_weather_detail_big, notification.bigContentView.getLayoutId());
        assertNotNull(notification.fullScreenIntent);
        // A FrameLayout parent is given so the RemoteViews can be inflated into real views to
        // read.
        View big = notification.bigContentView.apply(context, new FrameLayout(context));
        assertTrue(text(big, R.id.tv_local).contains(", "));
        // Accepts a whole number with an optional minus and a degree sign, such as -3°, but not
        // 12°C.
        assertTrue(text(big, R.id.tv_temp).matches("-?\\d+°"));
        assertTrue(text(big, R.id.tv_pressure).endsWith("mbar"));
        assertTrue(text(big, R.id.tv_temp_max).startsWith("↑ "));
        // Expects one or two hour digits, a colon, two minute digits and anything after, such as
        // 6:05 AM.
        assertTrue(text(big, R.id.tv_sunrise).matches("\\d{1,2}:\\d\\d.*"));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

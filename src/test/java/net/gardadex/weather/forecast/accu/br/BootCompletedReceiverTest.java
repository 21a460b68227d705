package net.gardadex.weather.forecast.accu.br;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.work.WorkManager;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootSchedulesRefreshBriefingPushAndAlerts() throws Exception {
        AppSettings.getInstance().toggleDailyWeather();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_PERIODIC_TASK));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_LOCATION_PUSH));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_CHECK_TASK));
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
    }

    @Test
    public void bootWithNothingShownSkipsRefreshAndBriefing() throws Exception {
        AppSettings.getInstance().toggleNotification();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(0, scheduled(WorkScheduler.UNIQUE_PERIODIC_PERIODIC_TASK));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_CHECK_TASK));
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    private static long scheduled(String name) throws Exception {
        return WorkManager.getInstance().getWorkInfosForUniqueWork(name).get().stream()
                .filter(info -> !info.getState().isFinished()).count();
    }
}

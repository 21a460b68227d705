/*
 * Robolectric tests that deliver a boot-completed broadcast to BootCompletedReceiver and count
 * what it left scheduled. They count unfinished unique WorkManager works by name and pending
 * JobScheduler jobs whose service is DailyWeatherJobService. Each test flips one AppSettings
 * toggle before the broadcast. The setup first points the settings singleton at the current
 * Application, so those toggles and the receiver's reads go through this test's context.
 */
package net.gardadex.weather.forecast.accu.br;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.work.WorkManager;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherJobService;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void settingsOfThisApp() {
        // The settings singleton outlives the Application of an earlier test in this JVM.
        ReflectionHelpers.setField(AppSettings.getInstance(), "appContext", app);
    }

    @Test
    public void bootSchedulesRefreshBriefingPushAndAlerts() throws Exception {
        // The test relies on this toggle turning the daily briefing on from its default, because
        // it then expects exactly one briefing job.
        AppSettings.getInstance().toggleDailyWeather();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_PERIODIC_TASK));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_LOCATION_PUSH));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_CHECK_TASK));
        assertEquals(1, briefingJobs());
    }

    @Test
    public void bootWithNothingShownSkipsRefreshAndBriefing() throws Exception {
        // Flipping this toggle from its default is expected to stop the refresh and briefing,
        // while the check task is still scheduled once.
        AppSettings.getInstance().toggleNotification();
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(0, scheduled(WorkScheduler.UNIQUE_PERIODIC_PERIODIC_TASK));
        assertEquals(1, scheduled(WorkScheduler.UNIQUE_PERIODIC_CHECK_TASK));
        assertEquals(0, briefingJobs());
    }

    /**
     * Jobs are matched by their service class name rather than by job id, so any briefing job
     * counts.
     */
    private long briefingJobs() {
        return app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(DailyWeatherJobService.class.getName())).count();
    }

    /**
     * get() waits on the future, and finished states are filtered out, so a cancelled or completed
     * earlier run under the same unique name is not counted.
     */
    private static long scheduled(String name) throws Exception {
        return WorkManager.getInstance().getWorkInfosForUniqueWork(name).get().stream()
                .filter(info -> !info.getState().isFinished()).count();
    }
}

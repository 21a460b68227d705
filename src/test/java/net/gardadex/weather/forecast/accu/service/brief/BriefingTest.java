/*
 * Checks two routes to the brief weather screen. In one, BriefingScheduler leaves one
 * DailyWeatherJobService job pending, and the job is then started by hand. In the other,
 * DailyWeatherService receives ACTION_SHOW_BRIEFING. Setup rebinds the settings singleton to this
 * test's Application, sets location 300101 and turns the daily briefing on. Both tests then settle
 * the main looper until BriefWeatherActivity is the next started activity.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity;
import net.gardadex.weather.forecast.accu.ui.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BriefingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @Before
    public void dailyBriefingOn() {
        // The settings singleton outlives the Application of an earlier test in this JVM.
        ReflectionHelpers.setField(AppSettings.getInstance(), "appContext", app);
        AppSettings.getInstance().setCurrentLocation("300101");
        // The setup assumes this toggle turns the briefing on from its default, and the count of
        // one pending job depends on that.
        AppSettings.getInstance().toggleDailyWeather();
    }

    @Test
    public void scheduledJobOpensBriefScreen() throws Exception {
        BriefingScheduler.scheduleBriefing(app);
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .filter(job -> job.getService().getClassName().equals(DailyWeatherJobService.class.getName())).count());

        // The job is started directly with null parameters, so its start path must not read them.
        Robolectric.buildService(DailyWeatherJobService.class).create().get().onStartJob(null);
        assertBriefScreenOpened();
    }

    @Test
    public void briefingActionOpensBriefScreen() throws Exception {
        Intent intent = new Intent(app, DailyWeatherService.class).setAction(DailyWeatherService.ACTION_SHOW_BRIEFING);
        Robolectric.buildService(DailyWeatherService.class, intent).create().startCommand(0, 1);
        assertBriefScreenOpened();
    }

    private void assertBriefScreenOpened() throws InterruptedException {
        // peek leaves the intent in the queue while polling, so the get below still finds it and
        // consumes it.
        ScreenTests.settle(() -> {
            Intent next = shadowApp.peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(BriefWeatherActivity.class.getName());
        });
        assertEquals(BriefWeatherActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }
}

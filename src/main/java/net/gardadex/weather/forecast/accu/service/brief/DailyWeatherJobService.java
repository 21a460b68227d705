/*
 * JobScheduler side of the briefing schedule, used from Lollipop on. scheduleJobWithDelay sets the
 * first run from the current clock time. onStartJob either refreshes a new BriefingRequester or
 * cancels the schedule, then schedules the next run with a flat 12-hour latency. Scheduling and
 * cancelling all use the same JOB_ID, so each schedule call replaces the pending job instead of
 * adding another.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DailyWeatherJobService extends JobService {

    private static final int JOB_ID = 1;

    /**
     * Before 08:00 the delay is the time to 08:00 plus 12 hours, so 06:00 gives 14 hours and a run
     * near 20:00. From 08:00 on it is the time to 08:00 today plus 24 hours, so 10:00 gives 22
     * hours and a run at 08:00 the next day.
     */
    public static long getDelayUntilBriefing() {
        final Calendar targetTime = Calendar.getInstance();
        final Calendar currentTime = Calendar.getInstance();
        targetTime.set(Calendar.HOUR_OF_DAY, 8);
        targetTime.set(Calendar.MINUTE, 0);
        targetTime.set(Calendar.SECOND, 0);
        long timeLeft;
        if (currentTime.get(Calendar.HOUR_OF_DAY) < 8) {
            timeLeft = targetTime.getTimeInMillis() - currentTime.getTimeInMillis() +
                    TimeUnit.HOURS.toMillis(12);
        } else {
            timeLeft = targetTime.getTimeInMillis() - currentTime.getTimeInMillis() +
                    TimeUnit.HOURS.toMillis(24);
        }
        return timeLeft;
    }

    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, DailyWeatherJobService.class));
        builder.setMinimumLatency(BriefingScheduler.HALF_DAY_MILLIS);
        // A persisted job survives a reboot, which the platform allows only with the
        // boot-completed permission.
        builder.setPersisted(true);
        scheduler.schedule(builder.build());
    }

    public static void scheduleJobWithDelay(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, DailyWeatherJobService.class));
        builder.setMinimumLatency(getDelayUntilBriefing());
        builder.setPersisted(true);
        scheduler.schedule(builder.build());
    }

    public static void cancelJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        scheduler.cancel(JOB_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (BriefingScheduler.shouldShowBriefing(this)) {
            BriefingRequester helper = new BriefingRequester();
            helper.refresh();
        } else {
            BriefingScheduler.cancelBriefing(this);
        }
        scheduleJob(this);
        // Returning false tells the scheduler the work for this run is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the scheduler not to reschedule a run that was stopped.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

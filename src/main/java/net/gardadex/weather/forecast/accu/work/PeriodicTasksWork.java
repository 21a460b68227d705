/*
 * Background job that checks the current or last stored location for a weather alert and posts a
 * high-priority notification for each new alert id. doWork starts an asynchronous subscription,
 * then polls once a second for at most about ten seconds, until the stream completes or the job is
 * stopped, and then disposes whatever is still running. The id of the last alert shown is kept in
 * app preferences, so the same alert is not posted twice in a row.
 */
package net.gardadex.weather.forecast.accu.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.ObjectsCompat;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

public class PeriodicTasksWork extends Worker {

    /**
     * Fixed id, so a newer alert replaces the one already showing.
     */
    private static final int NOTIFICATION_ID = 51;
    private static final String CHANNEL_ID = "WEATHER ALERT";
    private Disposable disposable;

    @Inject ForecastRepository weatherRepository;
    @Inject AppSettings settingsStore;

    /**
     * Set when the stream completes or when there is no location; it ends the wait in doWork
     * early.
     */
    private boolean completed = false;

    public PeriodicTasksWork(@NonNull Context context,
                             @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Check subscribed alerts
        App.getInstance().getAppComponent().inject(this);
        subscribeAlerts();
        int repeatCount = 0;
        // At most ten one-second sleeps. An error from the stream leaves completed false, so in
        // that case the loop waits the full ten seconds. An interrupt only cuts the current sleep
        // short.
        while(!isStopped() && !completed && repeatCount < 10){
            try {
                 Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            repeatCount++;
        }
        // Stops any request still running after the wait.
        if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
        return Result.success();
    }

    private void subscribeAlerts(){
        String location = settingsStore.getCurrentLocation();
        // Only a null key falls back to the last stored one.
        if(location == null) location = AppSettings.getLastLocal(App.getInstance());
        if(location != null){
            // zip emits only when both sources supply an item. A failed location lookup resumes as
            // empty, and alert results without data are filtered out, so either case completes
            // without posting anything.
            disposable = Observable.zip(
                    weatherRepository.searchLocation(location).onErrorResumeNext(Observable.empty()),
                    weatherRepository.getAlerts(location).filter(PeriodicTasksWork::hasAlertData),
                    PeriodicTasksWork::createAlertBundle
            ).subscribe(alerts -> {
                showAlertNotification(alerts);
            }, PeriodicTasksWork::ignoreError, () -> {
                markCompleted();
            });
        } else completed = true;
    }

    private void markCompleted() throws Exception {
        completed = true;
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private static AlertBundle createAlertBundle(LocationModel location, Resource alerts) throws Exception {
        return new AlertBundle((AlertModel) alerts.data, location);
    }

    private void showAlertNotification(AlertBundle alertBundle) {
        if(alertBundle == null) return;
        AlertModel alertModel = alertBundle.alert;
        LocationModel location = alertBundle.location;
        // The default of -1 stands for "no alert shown yet".
        int notificationId = App.getPreferences().getInt("last_alert_id", -1);
        // Skip alerts that were already shown
        if(ObjectsCompat.equals(notificationId, alertModel.getAlertID())) return;
        Analytics.logEvent("显示alert通知");
        // The id is stored before posting, so later runs skip this alert even if posting does not
        // go through.
        App.getPreferences().edit().putInt("last_alert_id",alertModel.getAlertID()).apply();
        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        compatBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setNumber(1)
                .setAutoCancel(true)
                .setTicker(alertModel.descriptionString())
                .setContentTitle(alertModel.descriptionString());
        compatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        compatBuilder.setSmallIcon(R.drawable.ic_notification_alert);
        // Add content text if it is location details
        if(location != null){
            compatBuilder.setContentText(location.getLocationName()+", "+location.getCountryName());
        }
        compatBuilder.setContentIntent(HomeActivity.createPendingIntent(getApplicationContext(), "ACTION_FROM_ALERT_NOTIFCATION"));
        // From API 26 a notification needs a matching channel to be shown, so the high-importance
        // channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Weather Alert", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationManagerCompat.from(getApplicationContext()).notify(NOTIFICATION_ID, compatBuilder.build());
    }

    /**
     * Filter predicate that drops alert results with no payload.
     */
    private static boolean hasAlertData(Resource resource) throws Exception {
        return resource.data != null;
    }


    /**
     * Holder for the zip combiner's single result.
     */
    private static class AlertBundle {
        private AlertModel alert;
        private LocationModel location;

        AlertBundle(AlertModel alertModel, LocationModel location) {
            this.alert = alertModel;
            this.location = location;
        }
    }
}

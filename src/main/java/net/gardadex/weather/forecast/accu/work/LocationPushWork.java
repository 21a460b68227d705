/*
 * Background job that fetches one location's place details, current conditions and ten-day daily
 * forecast, then posts one custom weather notification with a compact and an expanded layout.
 * doWork picks the location key, zips the three requests into a WeatherBundle and blocks until the
 * stream ends, so the notification is posted before the job reports success.
 * showWeatherNotification fills both RemoteViews from the bundle, reading the temperature and
 * pressure units from app settings. It posts under a fixed id, so each run replaces the previous
 * notification. The job reports success whether or not anything was shown.
 */
package net.gardadex.weather.forecast.accu.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.NotificationIcons;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

public class LocationPushWork extends Worker {

    /**
     * Fixed id, so each post replaces the earlier weather notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 34;
    /**
     * The same id is used to create the channel and to build the notification, so the notification
     * lands on the silent channel set up below.
     */
    private static final String CHANNEL_ID = "WEATHER PUSH";
    
    private boolean busy = false;
    private Disposable disposable;

    /**
     * Filled by the injection call at the start of doWork and null until then.
     */
    @Inject ForecastRepository weatherRepository;
    @Inject AppSettings settingsStore;

    public LocationPushWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Has to run first, because both injected fields are used right below.
        App.getInstance().getAppComponent().inject(this);

        // Use the current location key, else the last stored one
        String location = settingsStore.getCurrentLocation();
        if(StringUtils.isEmpty(location)) location = AppSettings.getLastLocal(getApplicationContext());

        // When neither source gives a key, nothing is fetched and the job still succeeds.
        // Otherwise zip pairs the nth item of each of the three sources, so one notification is
        // shown per complete triple, and if any source ends without emitting, nothing is shown.
        // blockingSubscribe holds this worker thread until the combined stream finishes.
        if(!StringUtils.isEmpty(location)) {
            // Get location weather
            Observable.zip(
                    weatherRepository.searchLocation(location),
                    weatherRepository.getCurrentConditions(location, true, false, false)
                            .map(LocationPushWork::unwrapCurrentCondition),
                    weatherRepository.getDailyForecasts(10, location, true, false, false)
                            .map(LocationPushWork::unwrapDailyForecast),
                    LocationPushWork::createWeatherBundle
            ).compose(EmptyOnErrorFunction.getInstance())
                    .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                    .blockingSubscribe(weatherBundle -> {
                        showWeatherData(weatherBundle);
                    });
        }
        return Result.success();
    }


    private static CurrentConditionModel unwrapCurrentCondition(Resource resource) throws Exception {
        // Unwraps the payload with a plain cast to the model type this stream carries.
        return (CurrentConditionModel) resource.data;
    }

    private static DailyForecastModel unwrapDailyForecast(Resource resource) throws Exception {
        return (DailyForecastModel) resource.data;
    }

    /**
     * Combiner for zip; it packs the three results into one object for showWeatherData.
     */
    private static WeatherBundle createWeatherBundle(LocationModel locationModel, CurrentConditionModel currentConditionModel, DailyForecastModel dailyForecastModel) throws Exception {
        return new WeatherBundle(locationModel, currentConditionModel, dailyForecastModel);
    }

    private void showWeatherData(WeatherBundle weatherBundle) throws Exception {
        showWeatherNotification(weatherBundle.location, weatherBundle.currentCondition, weatherBundle.dailyForecast);
    }

    private void createNotificationChannel(){
        // Channels exist only from API 26; on older releases NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Weather Push";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Set up to stay quiet: no lights, sound, vibration or badge, and hidden on the lock
            // screen. The platform accepts creating a channel with an existing id again on every
            // run.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(false);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            mChannel.enableVibration(false);
            mChannel.enableLights(false);
            mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);

            NotificationManager notificationManager = (NotificationManager) App.getInstance().
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private void showWeatherNotification(LocationModel locationModel, CurrentConditionModel conditionModel, DailyForecastModel dailyForecast) {
        // Without current conditions there is nothing to show, so no channel, analytics or
        // notification is created.
        if(conditionModel == null) return;

        createNotificationChannel();

        Analytics.logEvent("NEW推送通知展示次数");
        // The analytics session opened here is closed at the end of this method, after notify.
        Analytics.startSession(getApplicationContext());
        
        
        // Create notification
        RemoteViews smallView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_weather_detail);
        // The expanded view gets every field below. The compact view gets only the description,
        // place, icon, current temperature and the day's minimum and maximum.
        RemoteViews bigView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_weather_detail_big);
        smallView.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());
        bigView.setTextViewText(R.id.tv_weather_desc, conditionModel.getWeatherDesc());
        smallView.setTextViewText(R.id.tv_local, locationModel.getLocationName()+", "+locationModel.getCountryName());
        bigView.setTextViewText(R.id.tv_local, locationModel.getLocationName()+", "+locationModel.getCountryName());
        smallView.setImageViewResource(R.id.img_weather, WeatherIcons.getIconRes(conditionModel.getIconId(), conditionModel.isDayTime()));
        bigView.setImageViewResource(R.id.img_weather, WeatherIcons.getIconRes(conditionModel.getIconId(), conditionModel.isDayTime()));

        // Get temperature unit
        float temp = AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ? conditionModel.getTempC() : conditionModel.getTempF();
        // The rounded temperature in the user's unit also picks the status-bar icon; 21.6 °C gives
        // 22 for both the icon and the "22°" text.
        int notificationIcon = Math.round(temp);
        smallView.setTextViewText(R.id.tv_temp, Math.round(temp)+"°");
        bigView.setTextViewText(R.id.tv_temp, Math.round(temp)+"°");

        // The feels-like temperature appears only in the expanded view.
        float ftemp = AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ?
                conditionModel.getRealFeelTempC() : conditionModel.getRealFeelTempF();
        bigView.setTextViewText(R.id.tv_feel_temp, Math.round(ftemp)+"°");

        // Set the pressure
        switch (AppSettings.getPressureUnit(getApplicationContext())){
            // Pressure unit codes 0 to 4 select mbar, bar, psi, inHg and mmHg, and any other value
            // leaves the layout's own text. Millibars are rounded to a whole number (1013.4
            // becomes "1013"). The other units keep two decimals, using the default locale's
            // decimal separator.
            case 0:{
                bigView.setTextViewText(R.id.tv_pressure,
                        String.format(Locale.getDefault(), "%d%s", Math.round(conditionModel.getPressureMbar()),
                                getStringResource(R.string.mbar)));
                break;
            }
            case 1:{
                bigView.setTextViewText(R.id.tv_pressure,
                        String.format(Locale.getDefault(), "%.2f%s", conditionModel.getPressureBar(),
                                getStringResource(R.string.bar)));
                break;
            }
            case 2:{
                bigView.setTextViewText(R.id.tv_pressure,
                        String.format(Locale.getDefault(), "%.2f%s", conditionModel.getPressurePsi(),
                                getStringResource(R.string.psi)));
                break;
            }
            case 3:{
                bigView.setTextViewText(R.id.tv_pressure,
                        String.format(Locale.getDefault(), "%.2f%s",  conditionModel.getPressureInHg(),
                                getStringResource(R.string.inHg)));
                break;
            }
            case 4:{
                bigView.setTextViewText(R.id.tv_pressure,
                        String.format(Locale.getDefault(), "%.2f%s",  conditionModel.getPressureMmHg(),
                                getStringResource(R.string.mmHg)));
                break;
            }
        }

        // Set the UV
        bigView.setTextViewText(R.id.tv_uv, ""+ Math.round(conditionModel.getUvIndex()));

        // Set the Humidity
        bigView.setTextViewText(R.id.tv_humidity, conditionModel.getRelativeHumidity()+"%");

        // Set daily forecast
        if(dailyForecast != null && dailyForecast.dailyForecasts != null && !dailyForecast.dailyForecasts.isEmpty()){
            // Only the first daily entry is used, supplying today's sunrise, sunset, minimum and
            // maximum.
            DailyForecastBean.RiseSetBean sun = dailyForecast.dailyForecasts.get(0).getSun();
            if(sun != null){
                // Times are shown in the forecast location's time zone rather than the device's,
                // in 12- or 24-hour style according to DateFormatter.is12HourFormat.
                String dateFormat = DateFormatter.is12HourFormat() ? "h:mm a" : "HH:mm";
                String epochRise = DateFormatter.format(sun.getEpochRiseMillies(), dateFormat, locationModel.getTimeZone().toTimeZone());
                String epochSet = DateFormatter.format(sun.getEpochSetMillies(), dateFormat, locationModel.getTimeZone().toTimeZone());
                bigView.setTextViewText(R.id.tv_sunrise, epochRise);
                bigView.setTextViewText(R.id.tv_sunset, epochSet);
            }

            // The minimum and maximum appear in both layouts with down and up arrows, for example
            // "↓ 14°".
            float minTemp = AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ?
                    dailyForecast.dailyForecasts.get(0).getTempMinC() : dailyForecast.dailyForecasts.get(0).getTempMinF();
            smallView.setTextViewText(R.id.tv_temp_min, "↓ "+Math.round(minTemp)+"°");
            bigView.setTextViewText(R.id.tv_temp_min, "↓ "+Math.round(minTemp)+"°");

            float maxTemp = AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ?
                    dailyForecast.dailyForecasts.get(0).getTempMaxC() : dailyForecast.dailyForecasts.get(0).getTempMaxF();
            smallView.setTextViewText(R.id.tv_temp_max, "↑ "+Math.round(maxTemp)+"°");
            bigView.setTextViewText(R.id.tv_temp_max, "↑ "+Math.round(maxTemp)+"°");
        }


        // Create notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),CHANNEL_ID);
        // notificationIcon was set above; execution reaches here only with non-null conditions.
        builder.setSmallIcon(NotificationIcons.forTemperature(notificationIcon));
        builder.setCustomContentView(smallView);
        builder.setContent(smallView);
        builder.setCustomBigContentView(bigView);
        // Open the home screen when the notification is tapped
        Intent intent = HomeActivity.createIntent(getApplicationContext(), "ACTION_FROM_PUSH_NOTIFICATION");
        // With CLEAR_TASK alongside NEW_TASK, the home screen opens in a fresh task and any
        // existing activities of the app are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent, so
        // a tap always delivers the newest intent.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(null);
        builder.setContentIntent(pIntent);
        builder.setFullScreenIntent(pIntent, true);
        
        // Reposting under the same id does not alert again, no default sound, vibration or lights
        // are applied, and tapping dismisses the notification.
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(0);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        builder.setNumber(1);
        builder.setAutoCancel(true);

        // Show notification
        NotificationManagerCompat.from(getApplicationContext()).notify(NOTIFICATION_ID, builder.build());

        Analytics.endSession(getApplicationContext());
    }

    /**
     * Needed because zip's combiner has to return a single object.
     */
    private static class WeatherBundle {
        LocationModel location;
        CurrentConditionModel currentCondition;
        DailyForecastModel dailyForecast;

        private WeatherBundle(LocationModel location, CurrentConditionModel currentCondition, DailyForecastModel dailyForecast) {
            this.location = location;
            this.currentCondition = currentCondition;
            this.dailyForecast = dailyForecast;
        }
    }

    private String getStringResource(@StringRes int resId){
        return getApplicationContext().getString(resId);
    }
}

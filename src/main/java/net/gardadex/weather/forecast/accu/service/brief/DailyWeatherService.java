/*
 * On ACTION_SHOW_BRIEFING, looks up a location, its current conditions and its daily forecast,
 * opens the briefing screen, then stops itself; ACTION_CANCEL_SCHEDULE only stops it.
 * onStartCommand routes each intent through dispatchAction. loadBriefing builds one zipped request
 * whose result, error or completion each end in finishService. The request's Disposable is kept so
 * that onDestroy can drop a pending result. DataHolder is the Parcelable bundle of the three
 * models handed to BriefWeatherActivity.start.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import android.arch.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.NetworkUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity;

public class DailyWeatherService extends LifecycleService {

    public static final String ACTION_SHOW_BRIEFING = "net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService.ACTION_SHOW_BRIEFING";
    public static final String ACTION_CANCEL_SCHEDULE = "net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService.ACTION_CANCEL_SCHEDULE";
    private static final String ACTION_PREFIX = "net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService.";

    @Inject
    AppSettings locationPreferences;
    @Inject
    ForecastRepository weatherRepository;

    /**
     * Holds the current load so onDestroy can dispose it; each load replaces it.
     */
    private Disposable subscription;

    /**
     * Any exception from startService is swallowed, so callers such as cancelBriefing carry on
     * even when the service cannot be started.
     */
    public static void sendAction(final Context context, final String action) {
        try {
            Intent intent = new Intent(context, DailyWeatherService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate makes both fields available to every callback that
        // follows.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dispatchAction(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps a result that arrives after destruction from opening the activity.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private static CurrentConditionModel extractCurrentConditions(Resource r) throws Exception {
        return (CurrentConditionModel) r.data;
    }

    private static DailyForecastModel extractForecast(Resource r) throws Exception {
        return (DailyForecastModel) r.data;
    }

    /**
     * stopSelf can run more than once for one load, since showBriefing and the completion callback
     * both call this.
     */
    private void finishService() {
        try {
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchAction(Intent intent) {
        String action;
        // A null intent carries no action and is ignored.
        if (intent == null) {
            return;
        }
        action = intent.getAction();
        switch (action) {
            case ACTION_SHOW_BRIEFING:
                // When daily weather is off or the locker is on, the whole schedule is cancelled,
                // which also sends ACTION_CANCEL_SCHEDULE back here to stop this service.
                if (BriefingScheduler.shouldShowBriefing(this)) {
                    loadBriefing();
                } else {
                    Analytics.logEvent("简报与锁屏冲突");
                    BriefingScheduler.cancelBriefing(this);
                }
                break;
            case ACTION_CANCEL_SCHEDULE:
                finishService();
                break;
            // Unknown actions leave the service running.
            default:
        }
    }

    /**
     * The service stops after the activity start returns. If the start throws, the service is
     * stopped through the error path.
     */
    private void showBriefing(DataHolder holder) throws Exception {
        BriefWeatherActivity.start(this, holder);
        finishService();
    }

    private void loadBriefing() {
        // Without a network nothing is fetched and the service stops at once.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            finishService();
            return;
        }
        Analytics.logEvent("请求简报数据");
        Analytics.logEvent("低版本请求数据");
        // Uses the same fallback order as BriefingRequester: pager setting, current location, then
        // last stored location. With none set, the service stops.
        String postalCode = AppSettings.getWeatherPagerPosition(this);
        if (StringUtils.isEmpty(postalCode)) {
            postalCode = locationPreferences.getCurrentLocation();
        }
        if (StringUtils.isEmpty(postalCode)) {
            postalCode = AppSettings.getLastLocal(getApplicationContext());
        }
        if (!StringUtils.isEmpty(postalCode)) {
            // Unlike BriefingRequester, the forecast call passes true as its fourth argument and
            // keeps only its last emission. zip therefore pairs the first location and condition
            // items with that final forecast item. Errors and completion both stop the service,
            // and there is no retry.
            subscription = Observable.zip(weatherRepository.searchLocation(postalCode), weatherRepository.getCurrentConditions(postalCode, true, false, false).map(DailyWeatherService::extractCurrentConditions), weatherRepository.getDailyForecasts(10, postalCode, true, true, false).takeLast(1).map(DailyWeatherService::extractForecast), DataHolder::new).compose(EmptyOnErrorFunction.getInstance()).compose(ObservableSchedulers.subscribeOnSingleObservableTransformer()).subscribe(this::showBriefing, e -> finishService(), this::finishService);
        } else {
            finishService();
        }
    }

    public static class DataHolder implements Parcelable {

        LocationModel locationModel;
        CurrentConditionModel currentConditionModel;
        DailyForecastModel dailyForecastModel;

        public DataHolder(LocationModel l, CurrentConditionModel c, DailyForecastModel d) {
            locationModel = l;
            currentConditionModel = c;
            dailyForecastModel = d;
        }

        /**
         * Reads in the order writeToParcel writes (location, current conditions, forecast);
         * changing one order without the other would swap the models.
         */
        protected DataHolder(Parcel in) {
            locationModel = in.readParcelable(LocationModel.class.getClassLoader());
            currentConditionModel = in.readParcelable(CurrentConditionModel.class.getClassLoader());
            dailyForecastModel = in.readParcelable(DailyForecastModel.class.getClassLoader());
        }

        public CurrentConditionModel getCurrentConditionModel() {
            return currentConditionModel;
        }

        public DailyForecastModel getDailyForecastModel() {
            return dailyForecastModel;
        }

        public LocationModel getLocationModel() {
            return locationModel;
        }

        @Override
        public int describeContents() {
            // Zero, since the holder carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(locationModel, flags);
            dest.writeParcelable(currentConditionModel, flags);
            dest.writeParcelable(dailyForecastModel, flags);
        }

        /**
         * Required by the Parcelable contract to rebuild holders from a Parcel.
         */
        public static final Creator<DataHolder> CREATOR = new Creator<DataHolder>() {
            @Override
            public DataHolder createFromParcel(Parcel in) {
                return new DataHolder(in);
            }

            @Override
            public DataHolder[] newArray(int size) {
                return new DataHolder[size];
            }
        };

    }
}

/*
 * Holds the weather screen's state as LiveData and fills it from repositories through RxJava
 * streams. Location comes either from the device or from the last saved key. locateDevice looks up
 * a LocationModel from the device coordinates and saves it, while locateFromSettings loads by the
 * saved key. A location key then feeds the load methods for alerts, current conditions, hourly and
 * daily forecasts and indices, each writing its result into its own LiveData. Streams are held in
 * a CompositeDisposable or in two single-slot handles, and all are disposed in onCleared.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.location.Location;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.LocationModel;
import com.wm.weather.accuapi.location.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rxbus.RxBus;
import net.gardadex.weather.forecast.accu.rxbus.event.LoadState;
import net.gardadex.weather.forecast.accu.rxbus.event.RefreshEvent;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.NetworkUtils;

public class WeatherViewModel extends ViewModel {

    /**
     * Collects subscriptions from the current, hourly and daily loads. It is cleared only in
     * onCleared, so repeated loads accumulate here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Resource<AlertModel>> alerts = new MutableLiveData<>();
    private final MutableLiveData<LocationModel> location = new MutableLiveData<>();
    private final MutableLiveData<Resource<CurrentConditionModel>> currentCondition = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<DailyForecastModel>> dailyForecast = new MutableLiveData<>();
    private final MutableLiveData<Resource<IndicesModel>> indices = new MutableLiveData<>();
    private final MutableLiveData<Boolean> locationFailed = new MutableLiveData<>();
    /**
     * Written only by saveLocation; updateLocation, used for key lookups, leaves it untouched.
     */
    private final WeatherRepository locationStore;
    private LocationRepository locationProvider;
    private AppSettings appSettings;
    private ForecastRepository weatherRepository;
    private RemoteConfigManager settingsRepository;

    /**
     * Single-slot handles: starting a new alerts or indices load disposes the previous one first,
     * so at most one of each is live.
     */
    private Disposable loadDisposable;
    private Disposable indicesDisposable;
    /**
     * Taken from the latest location passed to saveLocation or updateLocation; null until one
     * arrives.
     */
    private TimeZoneBean timeZone;

    @Inject
    WeatherViewModel(AppSettings appSettings, RemoteConfigManager settingsRepository, WeatherRepository locationStore, ForecastRepository weatherRepository, LocationRepository locationProvider) {
        this.weatherRepository = weatherRepository;
        this.settingsRepository = settingsRepository;
        this.locationProvider = locationProvider;
        this.locationStore = locationStore;
        this.appSettings = appSettings;
    }

    /**
     * Null results are ignored. Otherwise the key is persisted so that locateFromSettings can
     * reload it later, and the location is pushed to both the LiveData and the shared store.
     */
    private void saveLocation(Context context, LocationModel l) throws Exception {
        if (l != null) {
            timeZone = l.getTimeZone();
            AppSettings.setLastLocal(context, l.getKey());
            location.setValue(l);
            locationStore.setSelectedLocation(l);
        }
    }

    /**
     * Logs an extra analytics event when the network is down, logs a second one for every failure,
     * and flags locationFailed. Because this runs in doOnError, the error itself still reaches the
     * subscriber.
     */
    private void onLocationError(Context context, Throwable throwable) throws Exception {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Analytics.logEvent("无网络定位失败");
        }
        locationFailed.setValue(true);
        Analytics.logEvent("定位失败");
    }

    /**
     * Like saveLocation but without persistence: it neither rewrites the saved key nor touches the
     * shared store.
     */
    private void updateLocation(LocationModel l) throws Exception {
        if (l != null) {
            timeZone = l.getTimeZone();
            location.setValue(l);
        }
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The stream fails if no item arrives within six seconds, and any error, timeout included,
     * ends the stream empty instead of failing.
     */
    private Observable<Resource<CurrentConditionModel>> currentConditionSource(String key, boolean checkCache, boolean showLoading) {
        return weatherRepository.getCurrentConditions(key, true, checkCache, showLoading)
                .timeout(6, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.empty());
    }

    private Observable<Resource<List<HourlyForecastModel>>> hourlySource(String key, boolean ttsNeeded, boolean showLoading) {
        return weatherRepository.getHourlyForecasts(24, key, true, ttsNeeded, showLoading);
    }

    private Observable<Resource<DailyForecastModel>> dailySource(String key, boolean ttsNeeded, boolean showLoading) {
        return weatherRepository.getDailyForecasts(10, key, true, ttsNeeded, showLoading);
    }

    public LiveData<Resource<AlertModel>> getAlerts() {
        return alerts;
    }

    /**
     * Posts RefreshEvent(0) before the lookup starts. singleOrError demands exactly one
     * LocationModel: zero or several results become an error, which onLocationError records before
     * passing it on.
     */
    Observable<LocationModel> locateDevice(Context context) {
        RxBus.getInstance().post(new RefreshEvent(0));

        return locationProvider.getCurrentLocation(context)
                .flatMap(location -> fetchLocationByCoordinates(location))
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .singleOrError()
                .toObservable()
                .doOnNext(location -> saveLocation(context, location))
                .doOnError(throwable -> onLocationError(context, throwable));
    }

    void loadAlerts(String key) {
        // Cancels any alerts load still running, so a late result for an earlier key cannot
        // overwrite the newer one.
        disposeLoad();
        loadDisposable = weatherRepository.getAlerts(key)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(alerts::setValue);
    }

    void loadCurrentCondition(String key, boolean ttsNeeded, boolean showLoading) {
        // Unlike alerts, these loads are not cancelled when a new one starts. Each subscription is
        // added to the composite, and onCurrentComplete runs when the stream completes.
        Disposable loadDisposable = currentConditionSource(key, ttsNeeded, showLoading)
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .compose(EmptyOnErrorFunction.getInstance())
                .doOnComplete(this::onCurrentComplete)
                .subscribe(currentCondition::setValue);
        addDisposable(loadDisposable);
    }

    public LiveData<Resource<CurrentConditionModel>> getCurrentCondition() {
        return currentCondition;
    }

    Observable<LocationModel> locateFromSettings(Context context) {
        // Reloads by the key that saveLocation persisted. If the stored key is null,
        // loadLocationByKey returns an empty stream.
        return loadLocationByKey(AppSettings.getLastLocal(context));
    }

    void loadIndices(String key) {
        // Replaces any earlier indices load before starting the new one.
        disposeIndices();
        indicesDisposable = weatherRepository.getIndices(key, 29)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(indices::setValue);
    }

    void loadHourlyForecast(String key, boolean ttsNeeded, boolean showLoading) {
        Disposable disposable = hourlySource(key, ttsNeeded, showLoading)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(hourlyForecast::setValue);
        addDisposable(disposable);
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecast() {
        return hourlyForecast;
    }

    Observable<LocationModel> loadLocationByKey(String key) {
        // A null key gives an empty stream that completes at once with no location. Otherwise each
        // result updates the location LiveData and time zone without persisting anything.
        if (key != null)
            return weatherRepository.searchLocation(key)
                    .compose(EmptyOnErrorFunction.getInstance())
                    .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                    .doOnNext(this::updateLocation);
        else return Observable.empty();
    }

    private void onCurrentComplete() throws Exception {
        locationFailed.setValue(true);
    }

    void loadDailyForecast(String key, boolean ttsNeeded, boolean showLoading) {
        Disposable disposable = dailySource(key, ttsNeeded, showLoading)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(dailyForecast::setValue);
        addDisposable(disposable);
    }

    private void disposeLoad() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) loadDisposable.dispose();
    }

    private void disposeIndices() {
        if (indicesDisposable != null && !indicesDisposable.isDisposed()) indicesDisposable.dispose();
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecast() {
        return dailyForecast;
    }

    public LiveData<Boolean> getLocationFailed() {
        return locationFailed;
    }

    public LiveData<Integer> getTemperatureUnit() {
        return appSettings.observeTempUnit();
    }

    public LiveData<Integer> getWindUnit() {
        return appSettings.observeWindUnit();
    }

    public LiveData<Integer> getPressureUnit() {
        return appSettings.observePressureUnit();
    }

    public LiveData<Integer> getVisibilityUnit() {
        return appSettings.observeVisibilityUnit();
    }

    public LiveData<LocationModel> getLocation() {
        return location;
    }

    public LiveData<Resource<IndicesModel>> getIndices() {
        return indices;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    LiveData<Integer> getAdConfig() {
        return appSettings.observeVipType();
    }

    /**
     * Only posts a LoadState(0) event on the shared bus; nothing is loaded here.
     */
    public void requestRefresh() {
        RxBus.getInstance().post(new LoadState(0));
    }

    public String getHomeThemeIconUrl() {
        return settingsRepository.getHomeThemeIcon();
    }

    private ObservableSource<LocationModel> fetchLocationByCoordinates(Location location) throws Exception {
        // Coordinates are narrowed from double to float before the lookup, and both flags are
        // passed as false.
        return weatherRepository.getLocationByCoordinates((float) location.getLatitude(),
                (float) location.getLongitude(), false, false);
    }

    @Override
    protected void onCleared() {
        // Disposing all three holders stops every running stream, so none delivers into this view
        // model's LiveData after it is discarded.
        super.onCleared();
        disposables.dispose();
        disposeLoad();
        disposeIndices();
    }
}

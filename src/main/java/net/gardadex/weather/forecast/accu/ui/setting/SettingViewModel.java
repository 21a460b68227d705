/*
 * Mediates between the settings screen and stored preferences. Getters hand out AppSettings and
 * WeatherRepository LiveData, and setters persist a value and then trigger the work that depends
 * on it. Unit setters refresh widgets and the location key setter reschedules updates. The toggles
 * start the notification service, send its close notification, or schedule or cancel the daily
 * briefing, according to the new state. detectCurrentLocation runs one Rx pipeline from device
 * position to a stored LocationModel, kept in a CompositeDisposable that onCleared disposes.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.location.Location;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.PressureUnit;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.prefs.VisibilityUnit;
import net.gardadex.weather.forecast.accu.prefs.WindUnit;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.brief.BriefingScheduler;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.vip.VipLevel;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public class SettingViewModel extends AndroidViewModel {

    private LocationRepository locationLookup;
    private WeatherRepository locationStore;
    private ForecastRepository locationRepository;
    private CompositeDisposable disposables = new CompositeDisposable();
    private AppSettings settings;
    private WorkScheduler workScheduler;

    @Inject
    SettingViewModel(
            App application,
            AppSettings settings,
            WeatherRepository locationStore,
            ForecastRepository locationRepository,
            LocationRepository locationLookup,
            WorkScheduler workScheduler
    ) {
        super(application);
        this.settings = settings;
        this.locationLookup = locationLookup;
        this.locationRepository = locationRepository;
        this.locationStore = locationStore;
        this.workScheduler = workScheduler;
    }

    private ObservableSource<LocationModel> fetchLocationByCoordinates(Location location) throws Exception {
        // Latitude and longitude are narrowed to float for the lookup; around 37 degrees a float
        // can only step by about 0.0000038 degrees.
        return locationRepository.getLocationByCoordinates((float) location.getLatitude(), (float) location.getLongitude(),
                false, false);
    }

    private void saveSelectedLocation(Context context, LocationModel location) throws Exception {
        // A null lookup result is ignored. Otherwise the key is persisted first and then the
        // store's selected location is replaced, which is what getCurrentLocation observers
        // receive.
        if (location != null) {
            AppSettings.setLastLocal(context, location.getKey());
            locationStore.setSelectedLocation(location);
        }
    }

    private void addDisposable(Disposable disp) {
        disposables.add(disp);
    }

    void setTemperatureUnit(@TempUnit int value) {
        settings.setTempUnit(value);
        // Each unit setter persists first and then calls refreshWidgetsFromCache, so the refresh
        // is requested only after the new unit is saved.
        workScheduler.refreshWidgetsFromCache(getApplication());
    }

    void detectCurrentLocation(Context context) {
        // The device position feeds the coordinate lookup, and the shared scheduler transformer
        // picks the subscription thread. EmptyOnErrorFunction is applied next, and doOnNext saves
        // each result, so subscribe() needs no handlers.
        addDisposable(
                locationLookup.getCurrentLocation(context)
                        .flatMap(this::fetchLocationByCoordinates)
                        .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                        .compose(EmptyOnErrorFunction.getInstance())
                        .doOnNext(location -> saveSelectedLocation(context, location))
                        .subscribe()
        );
    }

    void saveLocationKey(String key) {
        // The key is stored as the pager position, not as the current location.
        settings.setPagerPosition(key);
    }

    void toggleNotifications() {
        settings.toggleNotification();
        // The state is read back after toggling, so each branch acts on the new value. On logs one
        // analytics event, schedules updates through the WorkScheduler singleton rather than the
        // injected instance, and starts the service. Off logs a different event and sends the
        // close notification.
        if (AppSettings.isNotificationOn(getApplication())) {
            Analytics.logEvent("打开通知栏");
            WorkScheduler.getInstance().scheduleUpdates();
            NotificationService.startNotificationServiceIfEnabled(getApplication());
        } else {
            Analytics.logEvent("关闭通知栏");
            NotificationService.sendCloseNotification(getApplication());
        }
    }

    void setWindUnit(@WindUnit int value) {
        settings.setWindUnit(value);
        workScheduler.refreshWidgetsFromCache(getApplication());
    }

    void setVisibilityUnit(@VisibilityUnit int value) {
        settings.setVisibilityUnit(value);
        workScheduler.refreshWidgetsFromCache(getApplication());
    }

    void toggleDailyBrief() {
        settings.toggleDailyWeather();
        // As with notifications, the branch follows the state after the toggle: on schedules the
        // briefing, off cancels it.
        if (AppSettings.isDailyWeatherOn(getApplication())) {
            BriefingScheduler.scheduleBriefing(getApplication());
        } else {
            BriefingScheduler.cancelBriefing(getApplication());
        }
    }

    void setPressureUnit(@PressureUnit int value) {
        settings.setPressureUnit(value);
        workScheduler.refreshWidgetsFromCache(getApplication());
    }

    void refreshNotificationState() {
        settings.toggleLocker();
        // Only the on state starts the notification service; turning the locker off triggers
        // nothing here.
        if (AppSettings.isLockerOn(getApplication())) {
            NotificationService.startNotificationServiceIfEnabled(getApplication());
        }
    }

    LiveData<Integer> getTemperatureUnit() {
        return settings.observeTempUnit();
    }

    void setVipType(@VipLevel int mode) {
        settings.setVipType(mode);
    }

    LiveData<Integer> getWindUnit() {
        return settings.observeWindUnit();
    }

    LiveData<Integer> getPressureUnit() {
        return settings.observePressureUnit();
    }

    LiveData<Integer> getVisibilityUnit() {
        return settings.observeVisibilityUnit();
    }

    LiveData<Boolean> isNotificationEnabled() {
        return settings.observeNotification();
    }

    LiveData<Boolean> isDailyBriefEnabled() {
        return settings.observeDailyWeather();
    }

    LiveData<Integer> getVipType() {
        return settings.observeVipType();
    }

    LiveData<Boolean> isLockerEnabled() {
        return settings.observeLocker();
    }

    LiveData<String> getLocationKey() {
        return settings.observeCurrentLocation();
    }

    LiveData<List<CityModel>> getCities() {
        return locationStore.getCityList();
    }

    public LiveData<LocationModel> getCurrentLocation() {
        return locationStore.getSelectedLocation();
    }

    public void updateLocationKey(String cityKey) {
        // A null key switches back to the device location, as SettingFragment reads it;
        // scheduleUpdates reruns background work for the new choice.
        settings.setCurrentLocation(cityKey);
        workScheduler.scheduleUpdates();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}

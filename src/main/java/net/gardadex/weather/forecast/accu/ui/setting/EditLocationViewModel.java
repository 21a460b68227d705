/*
 * Backs the screen that edits saved cities. It exposes the saved city list and the selected
 * location from WeatherRepository as LiveData, and adds or updates cities through
 * LocationRepository. It can also resolve the device position into a stored LocationModel.
 * Removing the city that is currently chosen also clears the chosen-location setting and
 * reschedules background updates. The one Rx pipeline it starts is held in a CompositeDisposable
 * that onCleared disposes.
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
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public class EditLocationViewModel extends AndroidViewModel {
    private LocationRepository locationLookup;
    private WeatherRepository locationStore;
    private ForecastRepository locationRepository;
    private CompositeDisposable disposables = new CompositeDisposable();
    private WorkScheduler workScheduler;
    private AppSettings settings;

    @Inject
    EditLocationViewModel(
            App application,
            AppSettings settings,
            WeatherRepository locationStore,
            ForecastRepository locationRepository,
            LocationRepository locationLookup,
            WorkScheduler workScheduler
    ) {
        super(application);
        this.locationLookup = locationLookup;
        this.locationRepository = locationRepository;
        this.locationStore = locationStore;
        this.settings = settings;
        this.workScheduler = workScheduler;
    }

    private ObservableSource<LocationModel> fetchLocationByCoordinates(Location location) throws Exception {
        // Coordinates are narrowed from double to float before the lookup; near a latitude of 37 a
        // float steps by about 0.0000038 degrees, so tiny position differences vanish.
        return locationRepository.getLocationByCoordinates((float) location.getLatitude(), (float) location.getLongitude(),
                false, false);
    }

    private void saveSelectedLocation(Context context, LocationModel location) throws Exception {
        // A null lookup result is skipped, leaving the previous selection in place; otherwise the
        // key is persisted first and the store update that reaches getSelectedLocation observers
        // comes second.
        if (location != null) {
            AppSettings.setLastLocal(context, location.getKey());
            locationStore.setSelectedLocation(location);
        }
    }

    private void addDisposable(Disposable disp) {
        disposables.add(disp);
    }

    void detectCurrentLocation(Context context) {
        // The device position feeds the coordinate lookup, and the shared scheduler transformer
        // picks the subscription thread. EmptyOnErrorFunction is applied next, and doOnNext saves
        // each result, which is why subscribe() takes no handlers.
        addDisposable(
                locationLookup.getCurrentLocation(context)
                        .flatMap(this::fetchLocationByCoordinates)
                        .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                        .compose(EmptyOnErrorFunction.getInstance())
                        .doOnNext(location -> saveSelectedLocation(context, location))
                        .subscribe()
        );
    }

    public void saveCity(CityModel city) {
        locationLookup.insertCityAsync(city);
    }

    LiveData<LocationModel> getSelectedLocation() {
        return locationStore.getSelectedLocation();
    }

    void removeCity(CityModel city) {
        if (city != null && city.getKey() != null) {
            // A city counts as selected when its key equals the stored current-location key.
            // Clearing that setting to null makes the selection screens treat the device location
            // as the choice, and scheduleUpdates reruns background work for it.
            boolean isSelected = city.getKey().equals(settings.getCurrentLocation());
            if (isSelected) {
                settings.setCurrentLocation(null);
                workScheduler.scheduleUpdates();
            }
            locationLookup.updateCityAsync(city);
        }
    }

    LiveData<List<CityModel>> getCities() {
        return locationStore.getCityList();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}

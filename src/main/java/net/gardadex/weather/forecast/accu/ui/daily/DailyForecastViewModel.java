/*
 * Loads the daily forecast in two chained requests. loadLocation looks up the location by key.
 * setLocation stores it in locationResult, and then loadForecast requests the forecast for that
 * location's key. That result is posted to forecastResult for getForecast observers. Both stages
 * pass through the same error and scheduler transformers before subscribing.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.rx.transformer.EmptyOnErrorFunction;

public class DailyForecastViewModel extends ViewModel {
    private ForecastRepository forecastRepository;

    private AppSettings settings;
    private MutableLiveData<Resource<DailyForecastModel>> forecastResult = new MutableLiveData<>();
    private MutableLiveData<LocationModel> locationResult = new MutableLiveData<>();

    @Inject
    DailyForecastViewModel(AppSettings settings, ForecastRepository forecastRepository) {
        this.settings = settings;
        this.forecastRepository = forecastRepository;
    }


    LiveData<Resource<DailyForecastModel>> getForecast() {
        return forecastResult;
    }

    public void loadLocation(String locationKey) {
        forecastRepository.searchLocation(locationKey)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(this::setLocation);
    }

    /**
     * setValue is only allowed on the main thread, so this relies on the subscription delivering
     * here. The forecast then uses the returned location's key, not the key passed to
     * loadLocation.
     */
    private void setLocation(LocationModel location) throws Exception {
        locationResult.setValue(location);
        loadForecast(location.getKey());
    }

    private void loadForecast(String locationKey) {
        forecastRepository.getDailyForecasts(25, locationKey, true, false, false)
                .compose(EmptyOnErrorFunction.getInstance())
                .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                .subscribe(this::postForecast);
    }

    /**
     * postValue can be called from any thread. If several values are posted before the main thread
     * runs, observers only get the last one.
     */
    private void postForecast(Resource<DailyForecastModel> resource) throws Exception {
        forecastResult.postValue(resource);
    }
    LiveData<LocationModel> getLocation() {
        return locationResult;
    }
}

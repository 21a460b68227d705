/*
 * Exposes the repository's current location as LiveData through getLocation, and holds no state of
 * its own beyond the injected repository.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public class DailyDetailViewModel extends ViewModel {
    private WeatherRepository repository;

    @Inject
    DailyDetailViewModel(WeatherRepository repository) {
        this.repository = repository;
    }

    LiveData<LocationModel> getLocation() {
        return repository.getCurrentLocation();
    }
}

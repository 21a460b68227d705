/*
 * ViewModel for the radar screen that receives a WeatherRepository through its injected,
 * package-private constructor and keeps it in a field.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import android.arch.lifecycle.ViewModel;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public class RadarViewModel extends ViewModel {
    private WeatherRepository repository;

    @Inject
    RadarViewModel(WeatherRepository repository) {
        this.repository = repository;
    }
}

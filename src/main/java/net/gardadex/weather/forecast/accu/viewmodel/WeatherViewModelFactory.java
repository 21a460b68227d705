/*
 * Builds view models for a ViewModelProvider by looking up the requested class in a map filled
 * once in the constructor, where each entry calls a matching method on the injected
 * ViewModelComponent. The provider calls create only when it holds no instance for that class, so
 * each lookup asks the component again and the component decides how the model is built.
 */
package net.gardadex.weather.forecast.accu.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.di2.ViewModelComponent;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastViewModel;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.ui.radar.RadarViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.SettingViewModel;
import net.gardadex.weather.forecast.accu.ui.style.StyleViewModel;

/**
 * Maps each view model class to its provision method on ViewModelComponent.
 */
public class WeatherViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Keys are the exact view model classes, so a subclass or an interface of a registered class
     * finds no entry.
     */
    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    public WeatherViewModelFactory(ViewModelComponent component) {
        creators.put(HomeViewModel.class, component::homeViewModel);
        creators.put(WeatherViewModel.class, component::weatherViewModel);
        creators.put(CitySearchViewModel.class, component::citySearchViewModel);
        creators.put(SettingViewModel.class, component::settingViewModel);
        creators.put(RadarViewModel.class, component::radarViewModel);
        creators.put(DailyForecastViewModel.class, component::dailyForecastViewModel);
        creators.put(EditLocationViewModel.class, component::editLocationViewModel);
        creators.put(DailyDetailViewModel.class, component::dailyDetailViewModel);
        creators.put(StyleViewModel.class, component::styleViewModel);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A class not registered above gets null from the map, and calling get on it throws a
        // NullPointerException; the unchecked cast holds because each key is paired with a
        // provider of that same class.
        return (T) creators.get(modelClass).get();
    }
}

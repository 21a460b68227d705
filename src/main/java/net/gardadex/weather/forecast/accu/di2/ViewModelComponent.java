/*
 * Subcomponent whose methods hand out the nine screen view models; since it names no modules, each
 * is resolved through @Inject constructors and the parent component's bindings.
 */
package net.gardadex.weather.forecast.accu.di2;

import dagger.Subcomponent;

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
 * It has no scope annotation, so an unscoped view model binding yields a new instance on each call
 * of its method.
 */
@Subcomponent
public interface ViewModelComponent {

    /**
     * The Builder sets nothing, so build() needs no prior calls.
     */
    @Subcomponent.Builder
    interface Builder {
        ViewModelComponent build();
    }

    HomeViewModel homeViewModel();

    WeatherViewModel weatherViewModel();
    CitySearchViewModel citySearchViewModel();
    SettingViewModel settingViewModel();

    RadarViewModel radarViewModel();

    DailyForecastViewModel dailyForecastViewModel();

    EditLocationViewModel editLocationViewModel();

    DailyDetailViewModel dailyDetailViewModel();

    StyleViewModel styleViewModel();
}

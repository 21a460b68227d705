package net.gardadex.weather.forecast.accu.di;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastViewModel;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.ui.radar.RadarViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.SettingViewModel;
import net.gardadex.weather.forecast.accu.ui.style.StyleViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void appBuildsGraphAndInjectsItself() throws Exception {
        InjectionTest.assertInjected(App.getInstance());
    }

    @Test
    public void startedActivitiesMakeTheAppForeground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(App.isInForeground());
        controller.pause().stop();
        assertFalse(App.isInForeground());
    }

    @Test
    public void viewModelsComeFromOneSharedFactory() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        DailyDetailActivity detail = Robolectric.buildActivity(DailyDetailActivity.class).get();
        AppInjector.inject(home);
        AppInjector.inject(detail);
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) InjectionTest.field(home, "viewModelFactory");
        assertSame(factory, InjectionTest.field(detail, "viewModelFactory"));

        Class<?>[] models = {HomeViewModel.class, WeatherViewModel.class, CitySearchViewModel.class,
                SettingViewModel.class, RadarViewModel.class, DailyForecastViewModel.class,
                EditLocationViewModel.class, DailyDetailViewModel.class, StyleViewModel.class};
        for (Class<?> model : models) {
            @SuppressWarnings("unchecked")
            Class<ViewModel> cls = (Class<ViewModel>) model;
            ViewModel first = factory.create(cls);
            assertTrue(model.getName(), model.isInstance(first));
            assertNotSame(first, factory.create(cls));
        }
    }
}

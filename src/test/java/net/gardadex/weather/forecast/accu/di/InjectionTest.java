package net.gardadex.weather.forecast.accu.di;

import android.app.Activity;
import android.app.Service;
import android.support.v4.app.Fragment;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.service.LocNotificationService;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.brief.BriefingRequester;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;
import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;
import net.gardadex.weather.forecast.accu.ui.alert.AlertFragment;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailPagerFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;
import net.gardadex.weather.forecast.accu.ui.main.MainFragment;
import net.gardadex.weather.forecast.accu.ui.main.SplashFragment;
import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;
import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationActivity;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;
import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;
import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;
import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;
import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;
import net.gardadex.weather.forecast.accu.work.LocationPushWork;
import net.gardadex.weather.forecast.accu.work.PeriodicTasksWork;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.support.HasSupportFragmentInjector;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /** Each wired activity with the fragments its subcomponent maps. */
    private static final Object[][] SCREENS = {
            {HomeActivity.class, MainFragment.class, DrawerSettingFragment.class, WeatherFragment.class,
                    LocationConfirmDialog.class, SplashFragment.class},
            {CitySearchActivity.class, CitySearchFragment.class},
            {SettingActivity.class, SettingFragment.class},
            {WeatherRadarActivity.class, RadarDarkSkyFragment.class, RadarFragment.class},
            {AlertActivity.class, AlertFragment.class},
            {DailyForecastActivity.class, DailyForecastFragment.class},
            {EditLocationActivity.class, EditLocationFragment.class},
            {DailyDetailActivity.class, DailyDetailFragment.class, DailyDetailPagerFragment.class},
            {ThemeStyleActivity.class, StyleFragment.class, WidgetStyleFragment.class, NotificationStytleFragment.class},
    };

    @Test
    public void activitiesAndTheirFragmentsGetTheirMembers() throws Exception {
        for (Object[] screen : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).get();
            AppInjector.inject(activity);
            assertInjected(activity);
            for (int i = 1; i < screen.length; i++) {
                Fragment fragment = (Fragment) newInstance((Class<?>) screen[i]);
                ((HasSupportFragmentInjector) activity).supportFragmentInjector().inject(fragment);
                assertInjected(fragment);
            }
        }
    }

    @Test
    public void launchedHomeScreenIsInjected() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertInjected(home);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertInjected(fragment);
        }
    }

    @Test
    public void servicesGetTheirMembers() throws Exception {
        for (Class<? extends Service> cls : Arrays.<Class<? extends Service>>asList(
                NotificationService.class, LocNotificationService.class, DailyWeatherService.class)) {
            Service service = Robolectric.buildService(cls).get();
            AndroidInjection.inject(service);
            assertInjected(service);
        }
    }

    @Test
    public void requesterAndWorkersGetTheirMembers() throws Exception {
        assertInjected(new BriefingRequester());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        App app = App.getInstance();
        LocationPushWork push = new LocationPushWork(app, params);
        app.getAppComponent().inject(push);
        assertInjected(push);
        PeriodicTasksWork alerts = new PeriodicTasksWork(app, params);
        app.getAppComponent().inject(alerts);
        assertInjected(alerts);
        RemoteUpdateWork update = new RemoteUpdateWork(app, params);
        app.getAppComponent().inject(update);
        assertInjected(update);
    }

    static void assertInjected(Object target) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Inject.class)) {
                    f.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(target));
                }
            }
        }
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static Object newInstance(Class<?> cls) throws Exception {
        java.lang.reflect.Constructor<?> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }
}

/*
 * Robolectric tests of ForecastRepository and LocationRepository against the test server that
 * ScreenTests.fetch also reads. The repository is taken from a BriefingRequester, and a
 * LocationRepository is built on that repository's database and API. Results come back as
 * Observables of Resource, which all and last run on the io scheduler and collect. The tests check
 * fetched values, then what later calls emit first once a fetch has been stored, then city search
 * and saved cities, then IP and device location.
 */
package net.gardadex.weather.forecast.accu.repository;

import android.content.Context;
import android.location.Location;

import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.location.RxLocation;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.model.Status;
import net.gardadex.weather.forecast.accu.service.brief.BriefingRequester;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private ForecastRepository forecasts;
    private LocationRepository locations;

    @Before
    public void setUp() {
        // Reflection reaches the repository as a BriefingRequester holds it, so both repositories
        // share one database and one API client.
        forecasts = ReflectionHelpers.getField(new BriefingRequester(), "weatherRepository");
        locations = new LocationRepository(ReflectionHelpers.getField(forecasts, "database"), ReflectionHelpers.getField(forecasts, "api"));
    }

    /** Room refuses the main thread, which is the test thread under Robolectric. */
    private static <T> List<T> all(Observable<T> source) {
        // toList only returns when the source completes, so every Observable passed here must
        // complete.
        return source.subscribeOn(Schedulers.io()).toList().blockingGet();
    }

    private static <T> T last(Observable<Resource<T>> source) {
        List<Resource<T>> list = all(source);
        // Only the final emission is returned, and it must be SUCCESS; an earlier emission can be
        // LOADING, as cachedForecastsComeFromRoom shows.
        Resource<T> r = list.get(list.size() - 1);
        assertEquals(Status.SUCCESS, r.status);
        return r.data;
    }

    @Test
    public void forecasts() throws Exception {
        String key = "300101";
        CurrentConditionModel current = last(forecasts.getCurrentConditions(key, true, false, false));
        assertEquals(key, current.getLocationKey());
        assertNotNull(current.getWeatherDesc());

        List<HourlyForecastModel> hours = last(forecasts.getHourlyForecasts(24, key, true, false, false));
        assertEquals(24, hours.size());
        // Hourly positions are zero-based, so 24 hours end at position 23.
        assertEquals(23, hours.get(23).getHourlyPosition());

        DailyForecastModel daily = last(forecasts.getDailyForecasts(10, key, true, false, false));
        assertEquals(10, daily.dailyForecasts.size());
        assertNotNull(daily.headline.getText());

        IndicesModel index = last(forecasts.getIndices(key, 29));
        assertNotNull(index.getCategory());

        // an error when the server raises no alert for the city
        List<AlertModel> raised = fetch("alerts/v1/" + key + ".json", new TypeToken<List<AlertModel>>() {}.getType());
        // The expected status comes from the server's own alert list for the key: empty gives
        // ERROR, anything else gives SUCCESS.
        assertEquals(raised.isEmpty() ? Status.ERROR : Status.SUCCESS, all(forecasts.getAlerts(key)).get(0).status);
    }

    @Test
    public void cachedForecastsComeFromRoom() {
        String key = "300201";
        CurrentConditionModel fetched = last(forecasts.getCurrentConditions(key, true, false, false));
        // With the last flag set, the first emission must be LOADING and already carry the stored
        // row; equal epoch time, pressure and wind direction show those fields survive storage.
        Resource<CurrentConditionModel> offline = all(forecasts.getCurrentConditions(key, true, false, true)).get(0);
        assertEquals(Status.LOADING, offline.status);
        assertEquals(fetched.getEpochTime(), offline.data.getEpochTime());
        assertEquals(fetched.getPressureMbar(), offline.data.getPressureMbar(), 0f);
        assertEquals(fetched.getWind().getDirectionName(), offline.data.getWind().getDirectionName());
        // With the middle flag set, the first emission already holds the fetched temperature.
        Resource<CurrentConditionModel> cacheFirst = all(forecasts.getCurrentConditions(key, true, true, false)).get(0);
        assertEquals(fetched.getTempC(), cacheFirst.data.getTempC(), 0f);

        DailyForecastModel daily = last(forecasts.getDailyForecasts(25, key, true, false, false));
        // A 25-day forecast must come back with all 25 days, and day 3's maximum must match the
        // fetched one.
        DailyForecastModel stored = all(forecasts.getDailyForecasts(25, key, true, false, true)).get(0).data;
        assertEquals(25, stored.dailyForecasts.size());
        assertEquals(daily.dailyForecasts.get(3).getTempMaxC(), stored.dailyForecasts.get(3).getTempMaxC(), 0f);
        // The middle flag on the hourly call must still end in SUCCESS with 24 hours.
        assertEquals(24, last(forecasts.getHourlyForecasts(24, key, true, true, false)).size());
    }

    @Test
    public void locationsSearchAndSavedCities() {
        LocationModel byKey = all(forecasts.searchLocation("500401")).get(0);
        assertEquals("Tokyo", byKey.getEnglishName());
        assertFalse(last(forecasts.getTopCities(50)).isEmpty());
        // The search text "Lond" must list key 300101 first, the same key the coordinate lookup
        // below resolves to.
        List<CityModel> found = all(locations.searchCities("Lond")).get(0);
        assertEquals("300101", found.get(0).getKey());

        LocationModel near = all(forecasts.getLocationByCoordinates(51.4f, -0.2f, true, true)).get(0);
        assertEquals("300101", near.getKey());
        assertEquals("300101", all(forecasts.searchLocation("300101")).get(0).getKey());

        CityModel city = new CityModel(byKey);
        // insertCityAsync returns before the write, so the saved list is watched until it holds
        // just this city; the 5-second timeout fails the test otherwise.
        locations.insertCityAsync(city);
        locations.getCities().filter(list -> list.size() == 1 && "500401".equals(list.get(0).getKey()))
                .timeout(5, TimeUnit.SECONDS).blockingFirst();
        // After updateCityAsync with the same city, the test expects the saved list to become
        // empty within 5 seconds.
        locations.updateCityAsync(city);
        locations.getCities().filter(List::isEmpty).timeout(5, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void deviceAndIpLocation() {
        Context context = App.getInstance();
        Location ip = RxLocation.ipApiLocation().blockingFirst();
        // Only a Location at exactly 0,0 fails this check; one non-zero coordinate passes.
        assertTrue(ip.getLatitude() != 0 || ip.getLongitude() != 0);

        // placeDevice sets the device at 35.6, 139.7, and the first emitted location must have the
        // same latitude within 0.001.
        TestApp.placeDevice(context, 35.6, 139.7);
        Location device = locations.getCurrentLocation(context).blockingFirst();
        assertEquals(35.6, device.getLatitude(), 0.001);
    }
}

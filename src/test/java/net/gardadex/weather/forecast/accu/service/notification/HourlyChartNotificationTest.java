/*
 * Checks the chart geometry of the hourly chart notification. After a data update for location
 * 300101, every hourly temperature in WeatherRepository is set to one value. The chart
 * notification from NotificationFactory is then built from the stored current, hourly, daily and
 * location data. Its private chartHeight and maxPoint are read by reflection.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.graphics.Point;

import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;
import net.gardadex.weather.forecast.accu.work.Workers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HourlyChartNotificationTest {

    @Test
    public void hoursOfOneTemperatureLieOnTheMidline() throws Exception {
        AppSettings.getInstance().setCurrentLocation("300101");
        // The update fills WeatherRepository, whose LiveData values feed the build below.
        Workers.run(RemoteUpdateWork.class);
        WeatherRepository store = WeatherRepository.getInstance();
        List<HourlyForecastModel> hours = store.getHourlyForecasts().getValue().data;
        // Every hour gets the same temperature, so the chart has no range between its lowest and
        // highest values.
        for (HourlyForecastModel hour : hours) {
            UnitValueBean temperature = new UnitValueBean();
            temperature.setValue("70.6");
            temperature.setUnitType(18);
            hour.setTemperature(temperature);
        }

        // The factory result is used as the chart because the test reads chart fields from it.
        BaseNotification chart = NotificationFactory.createNotification(RuntimeEnvironment.getApplication(), 2, "WEATHER");
        chart.buildNotification(store.getCurrentConditions().getValue().data, hours,
                store.getDailyForecasts().getValue().data, store.getCurrentLocation().getValue());
        int chartHeight = ReflectionHelpers.getField(chart, "chartHeight");
        // With no range, the highest point must sit at half height: a chartHeight of 120 puts y at
        // 60, and integer division rounds an odd height down.
        assertEquals(chartHeight / 2, ((Point) ReflectionHelpers.getField(chart, "maxPoint")).y);
    }
}

package net.gardadex.weather.forecast.accu.db;

import android.arch.b.b.c_2;
import android.arch.b.b.w;
import android.arch.b.b.a.a_2;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

/**
 * Every model the DAO reads or writes appears in this list, so a new model used by the DAO must be
 * added here too.
 */
@c_2(a = {CityModel.class, LocationModel.class, CurrentConditionModel.class,
                     HourlyForecastModel.class, DailyForecastModel.class}, b = 8)
public abstract class WeatherDb extends w {

  public abstract WeatherDao weatherDao();

  // The migration body leaves the schema unchanged between versions 1 and 2.
  public static final a_2 MIGRATION_1_2 = new a_2(1, 2) {
    @Override
    public void a(android.arch.b.a.c_2 database) {
      // Nothing to migrate from version 1 to 2.
    }
  };

}

/*
 * Room database that holds the five weather entity tables at schema version 8; callers reach every
 * query through weatherDao(), whose body Room supplies.
 */
package net.gardadex.weather.forecast.accu.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

@Database(entities = {CityModel.class, LocationModel.class, CurrentConditionModel.class,
                     HourlyForecastModel.class, DailyForecastModel.class}, version = 8)
public abstract class WeatherDb extends RoomDatabase {

  public abstract WeatherDao weatherDao();

  // A no-op migration that leaves the schema unchanged when a version 1 database is opened as
  // version 2, provided it is added to the database builder.
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Nothing to migrate from version 1 to 2.
    }
  };

}

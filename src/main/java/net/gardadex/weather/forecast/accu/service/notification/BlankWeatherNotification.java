/*
 * A notification style that ignores all of its inputs and returns null, which is the same result
 * the other styles give when their data is missing.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.content.Context;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

public class BlankWeatherNotification extends BaseNotification
{




    /**
     * Only passes the context and channel id on to the base class.
     */
    protected BlankWeatherNotification(Context context, String channelId)
    {
        super(context, channelId);
    }




    @Override
    public Notification buildNotification(CurrentConditionModel currentCondition, List<HourlyForecastModel> hourlyForecastModels, DailyForecastModel dailyForecastModel, LocationModel location)
    {
        // This style builds no notification.
        return null;
    }
}

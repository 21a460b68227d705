/*
 * Declares the binding contract for an hourly forecast item. It exposes the animated icon view and
 * holds the forecast and time zone as bindable fields. The concrete subclass implements both
 * setters so that each one marks the binding dirty; only the forecast has a getter here.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.widget.AnimatedImageView;

public abstract class HourlyForecastItemBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedImageView imgAnimatedIcon;

    /**
     * Read by getHourlyForecast and by the subclass when formatting the hour; assign it through
     * setHourlyForecast so the dirty bit is raised and a rebind follows.
     */
    @Bindable
    protected HourlyForecastModel mHourlyForecast;
    /**
     * Paired with mHourlyForecast to produce the shown time; the setter accepts null.
     */
    @Bindable
    protected TimeZone mTimeZone;

    protected HourlyForecastItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AnimatedImageView imgAnimatedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAnimatedIcon = imgAnimatedIcon;
    }

    public abstract void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast);

    @Nullable
    public HourlyForecastModel getHourlyForecast() {
        return mHourlyForecast;
    }

    public abstract void setTimeZone(@Nullable TimeZone timeZone);
}

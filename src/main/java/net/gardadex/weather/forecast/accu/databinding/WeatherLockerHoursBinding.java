/*
 * Describes the binding for item_weather_locker_hours, which shows one hourly forecast entry with
 * an animated weather image, time, date and temperature texts. It holds two bindable inputs, the
 * HourlyForecastModel and a TimeZone, behind getters and abstract setters. The subclass implements
 * those setters so that a change marks the binding dirty and reformats the texts. Static inflate
 * and bindView overloads build or wrap the layout, and all of them end in DataBindingUtil or bind
 * with this layout id. The protected constructor receives the five views that the subclass finds.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.widget.AnimatedImageView;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class WeatherLockerHoursBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AnimatedImageView weatherImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CustomTextView timeText;
    @NonNull
    public final CustomTextView tempText;
    @NonNull
    public final CustomTextView dateText;
    /**
     * Forecast entry whose epoch milliseconds drive the date and time texts; it may be null.
     */
    @Bindable
    protected HourlyForecastModel hourlyForecast;
    /**
     * Zone used to format the forecast time; it is passed with the milliseconds to both
     * formatters.
     */
    @Bindable
    protected TimeZone timeZone;

    /**
     * Views arrive in the order the subclass passes them, so changing this parameter list means
     * changing that call too.
     */
    protected WeatherLockerHoursBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            AnimatedImageView weatherImage,
            LinearLayout rootLayout,
            CustomTextView timeText,
            CustomTextView tempText,
            CustomTextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherImage = weatherImage;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.tempText = tempText;
        this.dateText = dateText;
    }

    @NonNull
    public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attachment the item root is returned detached, which suits callers
        // that add it to a list or container themselves.
        return DataBindingUtil.<WeatherLockerHoursBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_weather_locker_hours, null, false, bindingComponent);
    }
    @NonNull
    public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component comes from DataBindingUtil, so adapters registered there
        // are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeatherLockerHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For list rows, passing the parent with attachToRoot false gives correct layout params
        // without adding the view.
        return DataBindingUtil.<WeatherLockerHoursBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_weather_locker_hours, root, attachToRoot, bindingComponent);
    }
    public static WeatherLockerHoursBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static WeatherLockerHoursBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if view was inflated from item_weather_locker_hours, because bind
        // chooses the binding class by that layout id.
        return (WeatherLockerHoursBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.item_weather_locker_hours);
    }

    @Nullable
    public HourlyForecastModel getHourlyForecast() {
        return hourlyForecast;
    }
    /**
     * Implementations must request a rebind after storing the value; the getter alone does not
     * refresh any view.
     */
    public abstract void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast);

    @Nullable
    public TimeZone getTimeZone() {
        return timeZone;
    }
    /**
     * Changing the zone alone must also reformat both texts, because the shown date and time
     * depend on it.
     */
    public abstract void setTimeZone(@Nullable TimeZone timeZone);

}

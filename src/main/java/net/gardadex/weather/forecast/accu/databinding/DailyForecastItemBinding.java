/*
 * Describes one row of a daily forecast list: an animated weather icon, a max and min temperature
 * text and a weekday text, plus two bindable values, the day's forecast and a time zone. A
 * subclass supplies the views once. It also implements the two setters, which store a value and
 * mark it for the next rebind. Adapter code can read the current forecast back through the getter.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.widget.AnimatedImageView;

/**
 * Abstract, so the subclass decides how the views are found and how changes to either variable are
 * tracked.
 */
public abstract class DailyForecastItemBinding extends ViewDataBinding {
    @NonNull
    public final AnimatedImageView imgAnimatedIcon;
    @NonNull
    public final TextView tvTempMaxMin;
    @NonNull
    public final TextView tvWeek;

    /**
     * Marked bindable so that property-change callbacks registered on this binding can be told
     * when the forecast changes.
     */
    @Bindable
    protected DailyForecastBean mDailyForecast;
    /**
     * Bindable as well; the subclass's setter notifies listeners with this property's own id,
     * separate from the forecast's.
     */
    @Bindable
    protected TimeZone mTimeZone;

    protected DailyForecastItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AnimatedImageView imgAnimatedIcon,
            TextView tvTempMaxMin,
            TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAnimatedIcon = imgAnimatedIcon;
        this.tvTempMaxMin = tvTempMaxMin;
        this.tvWeek = tvWeek;
    }

    public abstract void setDailyForecast(@Nullable DailyForecastBean dailyForecast);

    /**
     * Returns whatever the last setDailyForecast stored, which is null before any call or after a
     * null was set.
     */
    @Nullable
    public DailyForecastBean getDailyForecast() {
        return mDailyForecast;
    }

    /**
     * Accepts null. The subclass decides how the value is stored and when a rebind is scheduled.
     */
    public abstract void setTimeZone(@Nullable TimeZone timeZone);
}

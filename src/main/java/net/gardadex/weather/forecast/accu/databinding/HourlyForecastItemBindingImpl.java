/*
 * Fills an hourly forecast item: the forecast's epoch time is formatted with the stored time zone
 * and written to the single bound TextView. The animated icon is only located and handed to the
 * superclass. setHourlyForecast raises dirty bit 0x1, setTimeZone raises 0x2 and invalidateAll
 * raises 0x4. executeBindings recomputes the text whenever any of the three is set.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HourlyForecastItemBindingImpl extends HourlyForecastItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is the only id-mapped view; it lands in slot 2 of the three-slot array, after
        // the root in slot 0 and the tagged time text in slot 1.
        sViewsWithIds.put(R.id.img_animated_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HourlyForecastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HourlyForecastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, kept apart from the two variable bits so that each of
            // the three lies within the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 select the forecast and the time zone; any other id is rejected with false.
        if (2 == variableId) {
            setHourlyForecast((com.wm.weather.accuapi.forecast.HourlyForecastModel) variable);
        }
        else if (3 == variableId) {
            setTimeZone((java.util.TimeZone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHourlyForecast(@Nullable com.wm.weather.accuapi.forecast.HourlyForecastModel hourlyForecast) {
        this.mHourlyForecast = hourlyForecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable java.util.TimeZone timeZone) {
        this.mTimeZone = timeZone;
        synchronized(this) {
            // Example: setTimeZone alone leaves the flags at 0x2; 0x2 & 0x7 is nonzero, so the
            // next pass reformats the hour with the new zone even though the forecast is
            // unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read on every pass, so the text combines the latest forecast and zone
        // even when only one of them changed.
        com.wm.weather.accuapi.forecast.HourlyForecastModel hourlyForecast = mHourlyForecast;
        java.util.TimeZone timeZone = mTimeZone;
        java.lang.String timeText = null;
        // The hour is shown in the time zone of the location.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no forecast the text stays null and the TextView is cleared; with a forecast
            // the zone is passed as it is, including when it is null.
            if (hourlyForecast != null) {
                timeText = net.gardadex.weather.forecast.accu.util.DateFormatter.formatTime(hourlyForecast.getEpochDateMillies(), timeZone);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeText);
        }
    }
}

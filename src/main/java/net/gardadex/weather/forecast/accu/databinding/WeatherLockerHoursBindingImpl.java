/*
 * Implements the hourly locker item binding. Setting the forecast or the zone stores it, raises
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes the flags, formats the
 * forecast's epoch milliseconds in the zone into date and time strings, and writes them. Bits are
 * 0x1 for the forecast, 0x2 for the zone and 0x4 for a full refresh from invalidateAll. The time
 * text's visibility is applied only on that full refresh. setVariable routes ids 2 and 3 to the
 * two setters.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.bindingadapter.ViewBindingAdapters;
import net.gardadex.weather.forecast.accu.util.DateFormatter;

public class WeatherLockerHoursBindingImpl extends WeatherLockerHoursBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image and the temperature text are found by id, in slots 3 and 4. Slots 0 to 2
        // (root, date text, time text) are found through their binding tags.
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_weather, 3);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.tv_hours_temp, 4);
    }

        /**
         * All bits set until the constructor's invalidateAll leaves just 0x4, so the first pass is
         * a full one.
         */
        private long mDirtyFlags = -1L;

    public WeatherLockerHoursBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 come from tags and 3 to 4 come from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WeatherLockerHoursBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor (image, root, time, temperature, date), so the
        // slots read are 3, 0, 2, 4, 1.
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[4]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the three tagged views; the id-found views
        // have no such tag to clear.
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setHourlyForecast(@Nullable HourlyForecastModel hourlyForecast) {
        this.hourlyForecast = hourlyForecast;
        synchronized(this) {
            // Bit 0x1 marks the forecast as changed. OR keeps any bits already waiting, so several
            // setter calls before a pass collapse into one.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same property id that setVariable maps to hourlyForecast, so property listeners
        // and setVariable agree.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        synchronized(this) {
            // Bit 0x2 marks the zone change, and notifyPropertyChanged(3) matches setVariable's id
            // for the zone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass formats a consistent pair, even if a setter
        // runs while it is working.
        HourlyForecastModel hourlyForecast = this.hourlyForecast;
        java.util.TimeZone timeZone = this.timeZone;
        java.lang.String dateTextJavaLangStringDateText = null;
        java.lang.String timeTextJavaLangStringTimeText = null;
        long hourlyForecastGetEpochDateMillies0 = 0;

        // Mask 0x7 covers forecast, zone and full refresh, so any one of them reformats both
        // strings. For example, after only setTimeZone the flags are 0x2, and 0x2 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null forecast the milliseconds stay 0, and both formatters receive 0 with
                // the current zone.
                if (hourlyForecast != null) {
                    hourlyForecastGetEpochDateMillies0 = hourlyForecast.getEpochDateMillies();
                }


                dateTextJavaLangStringDateText = DateFormatter.formatDate(hourlyForecastGetEpochDateMillies0, timeZone);
                timeTextJavaLangStringTimeText = DateFormatter.formatTime(hourlyForecastGetEpochDateMillies0, timeZone);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextJavaLangStringDateText);
        }
        // only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {

                ViewBindingAdapters.bindVisibleGone(this.timeText, DateFormatter.isTimeTextVisible());
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with 0x4. That bit passes both masks, so
                // the next pass writes the texts and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 match the property ids notified by the two setters. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setHourlyForecast((HourlyForecastModel) variable);
        }
        else if (3 == variableId) {
            setTimeZone((java.util.TimeZone) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

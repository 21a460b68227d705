/*
 * Implements DailyForecastItemBinding over an inflated row. The views come from mapBindings, with
 * the root LinearLayout in slot 0. The two variables share one dirty-flag word: bit 0x1 for the
 * forecast, 0x2 for the time zone and 0x4 for a full invalidation. Each setter stores its value,
 * sets its bit, notifies listeners and asks for a rebind. executeBindings takes and clears all
 * bits.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class DailyForecastItemBindingImpl extends DailyForecastItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_week, 1);
        sViewsWithIds.put(R.id.img_animated_icon, 2);
        // The three ids fill slots 1 to 3 after the root in slot 0, so the array size passed below
        // is 4.
        sViewsWithIds.put(R.id.tv_temp_max_min, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DailyForecastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2 is cast to the animated icon, slot 3 to the temperature text and slot 1 to the
     * weekday text, following the numbers registered above.
     */
    private DailyForecastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies above the two variable bits, so a full invalidation is recorded apart from
            // a change to either variable.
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
        // Variable id 7 selects the forecast and id 3 the time zone; these match the ids the
        // setters pass to notifyPropertyChanged. Any other id returns false, and the cast fails if
        // the object is of the wrong type.
        if (7 == variableId) {
            setDailyForecast((com.wm.weather.accuapi.forecast.DailyForecastBean) variable);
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
    public void setDailyForecast(@Nullable com.wm.weather.accuapi.forecast.DailyForecastBean dailyForecast) {
        // The value is stored before the flag is set, so a rebind that sees the bit also sees the
        // new forecast. Example: calling this and then setTimeZone before a pass leaves the flags
        // at 0x1 | 0x2 = 0x3.
        this.mDailyForecast = dailyForecast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks that property 7 changed, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTimeZone(@Nullable java.util.TimeZone timeZone) {
        // Sets bit 0x2 under the lock after storing the zone, then notifies property id 3 and
        // schedules a rebind the same way setDailyForecast does.
        this.mTimeZone = timeZone;
        synchronized(this) {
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
            // Whatever mix of 0x1, 0x2 and 0x4 is pending, the flags are zeroed here in one locked
            // step, so hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Creates the fragment_daily_detail binding. mapBindings collects the root NestedScrollView and
 * seventeen id-tagged views into an 18-slot array, and the constructor casts each slot to its view
 * type and hands them to the parent. The root is kept privately as scrollView, since the parent
 * has no field for it. Rebinds are tracked by one dirty bit guarded by the binding's monitor:
 * invalidateAll sets it and requests a rebind, and executeBindings consumes it. No variables or
 * observable fields exist, so no other method changes it.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class FragmentDailyDetailBindingImpl extends FragmentDailyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their slot in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 17 follow this table and slot 0 is the layout root. Adding an id means taking
        // slot 18, raising the array size in the public constructor and adding a cast.
        sViewsWithIds.put(R.id.tv_max_temp, 1);
        sViewsWithIds.put(R.id.tv_min_temp, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.lottie_weather_day, 4);
        sViewsWithIds.put(R.id.tv_day_weather_desc, 5);
        sViewsWithIds.put(R.id.tv_feel_temp, 6);
        sViewsWithIds.put(R.id.tv_wind, 7);
        sViewsWithIds.put(R.id.tv_rain, 8);
        sViewsWithIds.put(R.id.lottie_weather_night, 9);
        sViewsWithIds.put(R.id.tv_night_weather_desc, 10);
        sViewsWithIds.put(R.id.tv_feel_temp_night, 11);
        sViewsWithIds.put(R.id.tv_wind_night, 12);
        sViewsWithIds.put(R.id.tv_rain_night, 13);
        sViewsWithIds.put(R.id.ly_moon_phase, 14);
        sViewsWithIds.put(R.id.img_moon_phase, 15);
        sViewsWithIds.put(R.id.tv_moon_phase_desc, 16);
        sViewsWithIds.put(R.id.view_sun, 17);
    }

    /**
     * The root view from slot 0.
     */
    @NonNull
    private final NestedScrollView scrollView;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public FragmentDailyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDailyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange can return false. For example, bindings[15] (img_moon_phase) becomes
        // moonPhaseImage, and bindings[3] (textView2) becomes dayLabel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[4]
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (net.gardadex.weather.forecast.accu.widget.SunMoonRiseSetView) bindings[17]
            );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding on that view returns it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock keeps the flag write consistent with reads in hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

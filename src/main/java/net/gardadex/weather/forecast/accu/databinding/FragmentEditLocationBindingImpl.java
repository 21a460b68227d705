/*
 * Implements FragmentEditLocationBinding and routes a click on the inner LinearLayout to the
 * add-city listener. A ClickListener built with this binding and source id 1 is attached to that
 * layout on the first rebind. Its clicks come back through onItemClick, which reads the current
 * mLocationListener. Flag 0x1 marks a listener change and 0x2 a full invalidation; only 0x2
 * reattaches the click handler.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class FragmentEditLocationBindingImpl extends FragmentEditLocationBinding implements net.gardadex.weather.forecast.accu.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_location, 2);
        // Slot 1 holds the inner LinearLayout, which is found without an id. The ids here take
        // slots 2 and 3, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2 is cast to the current-location text and slot 3 to the list. Slots 0 and 1 are kept
     * privately as the outer and inner layouts.
     */
    private FragmentEditLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The click handler is created once, with source id 1 that onItemClick matches. It is
        // built before invalidateAll so it exists when the first rebind attaches it.
        mCallback1 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit executeBindings checks before attaching the click handler, so each
            // full invalidation reattaches it.
            mDirtyFlags = 0x2L;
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
        // Id 4 is the location listener; any other id returns false. The cast fails if the object
        // has another type.
        if (4 == variableId) {
            setLocationListener((net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment.AddCityListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationListener(@Nullable net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment.AddCityListener locationListener) {
        // Only bit 0x1 is set, so no reattachment happens. No reattachment is needed because
        // onItemClick reads mLocationListener when the click arrives, so the new value takes
        // effect at once.
        this.mLocationListener = locationListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 4 to property-change callbacks, then schedules a rebind.
        notifyPropertyChanged(4);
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
        // With flags of 0x1 alone the handler is left in place; with 0x2 or the initial all-ones
        // value, 0x2 is set and the handler is attached to the inner layout.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // The field is copied to a local once, so the null check and the call use the same
        // listener even if another thread replaces it in between.
        net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment.AddCityListener locationListener = mLocationListener;
        switch(sourceId) {
            case 1: {
                // A click while no listener is set does nothing, and source ids other than 1 fall
                // through the switch.
                if (locationListener != null) {
                    locationListener.onAddCityClicked();
                }
                break;
            }
        }
    }
}

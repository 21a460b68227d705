/*
 * Binds a LocationModel to a row whose root is a CustomTextView and shows the location's name as
 * that view's text. setLocation and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits under a lock, clears them, and rewrites the text only when bit
 * 0x1 or 0x2 is set. There is no id map, so the view array has one slot, the root.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemTopCityBindingImpl extends ItemTopCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.gardadex.weather.forecast.accu.widget.CustomTextView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because only the root view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTopCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs the text update even before setLocation is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 8 is the location and matches the id sent to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setLocation((com.wm.weather.accuapi.location.LocationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.wm.weather.accuapi.location.LocationModel location) {
        this.mLocation = location;
        synchronized(this) {
            // Bit 0x1 marks the location as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // The field is read after the flags are cleared, so a location set after the clear raises
        // a new bit and gets its own pass.
        com.wm.weather.accuapi.location.LocationModel location = mLocation;
        java.lang.String locationLocationName = null;
        // 0x3 tests both bits. For example, dirtyFlags of 0x2 after construction gives 0x2 & 0x3 =
        // 2, so the text is written, while 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null location leaves the name null, and that null is what the text adapter
            // receives.
            if (location != null) {
                locationLocationName = location.getLocationName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, locationLocationName);
        }
    }
}

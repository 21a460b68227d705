/*
 * Binds one air and pollen entry. setAirAndPollen stores the bean and raises bit 0x1, and
 * invalidateAll raises 0x2. executeBindings writes both texts whenever either bit is set. The two
 * text views belong to the superclass; mapBindings locates them in slots 1 and 2, next to the root
 * layout in slot 0.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wm.weather.accuapi.forecast.DailyForecastBean;

/**
 * Shows the name of an air and pollen entry in the first text and its category in the second.
 */
public class ItemAirAndPollenBindingImpl extends ItemAirAndPollenBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: all three slots are found through binding tags, which is why each one is
     * untagged in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0x1: airAndPollen, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemAirAndPollenBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAirAndPollenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
            );
        // firstTextView and secondTextView are superclass fields already assigned by the super
        // call above, so they can be untagged here.
        this.firstTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just the full-rebind bit, which the 0x3 mask in
                // executeBindings includes.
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
        // 1 is the id of airAndPollen; any other id returns false.
        if (1 == variableId) {
            setAirAndPollen((DailyForecastBean.AirAndPollenBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirAndPollen(@Nullable DailyForecastBean.AirAndPollenBean AirAndPollen) {
        this.mAirAndPollen = AirAndPollen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        DailyForecastBean.AirAndPollenBean airAndPollen = mAirAndPollen;
        java.lang.String airAndPollenName = null;
        java.lang.String airAndPollenCategory = null;

        // Example: after construction the flags are 0x2, and after setAirAndPollen they include
        // 0x1; either gives a nonzero result with 0x3, so both texts are always rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, which clears both text views rather than
                // keeping the values shown before.
                if (airAndPollen != null) {
                    // read airAndPollen.name
                    airAndPollenName = airAndPollen.getName();
                    // read airAndPollen.category
                    airAndPollenCategory = airAndPollen.getCategory();
                }

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, airAndPollenName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, airAndPollenCategory);
        }
    }
}

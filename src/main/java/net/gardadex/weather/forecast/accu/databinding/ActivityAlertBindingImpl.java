/*
 * Data binding for the alert activity layout, which has no variables: it maps the layout's views
 * into the base class's fields and tracks only a rebind flag. A rebind only clears that flag and
 * binds nothing.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAlertBindingImpl extends ActivityAlertBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the views found by id and slot 0 holds the root, so mapBindings is
        // given 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.app_bar_layout, 1);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.toolbar, 2);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

        /**
         * This starts as all bits set, but the constructor's invalidateAll replaces it with 0x1.
         */
        private long mDirtyFlags = -1L;

    public ActivityAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The arguments go in the base class's
        // order: app bar in slot 1, container in slot 3, toolbar in slot 2.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so a concurrent invalidateAll is not lost.
        // With no variables, nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

}

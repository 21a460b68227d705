/*
 * Completes DailyDetailBinding by finding its views in an inflated activity_daily_detail tree. The
 * public constructor has mapBindings gather views into a two-slot array and passes them to the
 * parent. Slot 0 is the root and slot 1 is the view carrying the container id. All further state
 * is mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it. No view value is written by these bindings.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DailyDetailBindingImpl extends DailyDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the container id to slot 1 of the array mapBindings fills; slot 0 is kept for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.container, 1);
    }

        /**
         * Starts with every bit set so the binding reports pending work from the start; the
         * constructor's invalidateAll then narrows this to 0x1.
         */
        private long mDirtyFlags = -1L;

    public DailyDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DailyDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so nothing is observed and onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root, so the view's tag is free again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock as invalidateAll means a request that
        // arrives later sets fresh bits instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
                // 0x1 is the only bit this binding uses, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched here, and the method returns true whatever id it is given.
        boolean variableSet = true;
            return variableSet;
    }

}

/*
 * Binds the wallpaper item layout, whose root view is itself the RatioImageView imgWallpaper
 * declared by ItemWallpaperBinding. No id lookup is needed because sViewsWithIds is null, so
 * mapBindings fills its single slot 0 with the root. The LockerWallpaperModel arrives through
 * setWallpaper or through setVariable with id 1, and it is stored in mWallpaper. mDirtyFlags is
 * shared by invalidateAll, hasPendingBindings and executeBindings, but executeBindings writes
 * nothing to the image.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LockerWallpaperBindingImpl extends ItemWallpaperBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

        /**
         * All bits set at first; the constructor's invalidateAll then reduces this to 0x2.
         */
        private long mDirtyFlags = -1L;

    public LockerWallpaperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LockerWallpaperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.RatioImageView) bindings[0]
            );
        // Clears the tag mapBindings relied on to find the image as slot 0.
        this.imgWallpaper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setWallpaper(@Nullable net.gardadex.weather.forecast.accu.model.LockerWallpaperModel wallpaper) {
        this.mWallpaper = wallpaper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock lets hasPendingBindings report
        // false once this runs.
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
                // Uses bit 0x2 for a full refresh; no other bit is set anywhere in this class.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the wallpaper variable. A value that is not a LockerWallpaperModel fails the
        // cast with ClassCastException, and any other id returns false so the caller knows it was
        // not taken.
        if (1 == variableId) {
            setWallpaper((net.gardadex.weather.forecast.accu.model.LockerWallpaperModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

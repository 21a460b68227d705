/*
 * Builds an AppWidgetClassicConfigBinding from an inflated root. mapBindings puts the root
 * ConstraintLayout into slot 0 and each id in sViewsWithIds into its numbered slot. The private
 * constructor then casts the slots into the superclass fields. A locked dirty-flag word answers
 * hasPendingBindings, and no variable drives any view.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class AppWidgetClassicConfigBindingImpl extends AppWidgetClassicConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6 and slot 0 is the root, so mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.img_background, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.img_preview, 3);
        sViewsWithIds.put(R.id.view_preview, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.seek_bar, 6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppWidgetClassicConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot mapping as written: img_background gives backgroundImage, img_preview in slot 3 gives
     * iconImage, view_preview in slot 4 gives previewImage, tv_title gives titleText and seek_bar
     * gives seekBar. The root in slot 0 fills rootLayout.
     */
    private AppWidgetClassicConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // The root is kept as the public rootLayout field, so no separate private root reference
        // is held; its tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Changes the flags from all ones to 0x1 and schedules a rebind, so a rebind is pending
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locked to pair with the read-and-reset in executeBindings.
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
        // Reports every id as not accepted, since the layout has no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Connects the notification theme layout to ItemNotificationThemeBinding. mapBindings fills three
 * slots: the tagged FrameLayout root in slot 0 and the two images by id in slots 1 and 2.
 * setNotificationTheme stores the model, raises bit 0x1 and notifies variable 9, while
 * invalidateAll sets 0x2. executeBindings clears both bits without changing either image.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class ItemNotificationThemeBindingImpl extends ItemNotificationThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_theme, 1);
        // These numbers must agree with the constructor, which passes slot 2 as imgSelectedFlag
        // and slot 1 as imgTheme.
        sViewsWithIds.put(R.id.img_selected_flag, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNotificationThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 9 is the id of notificationTheme; any other id returns false so the caller knows the
        // layout does not declare it.
        if (9 == variableId) {
            setNotificationTheme((net.gardadex.weather.forecast.accu.model.NotificationThemeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotificationTheme(@Nullable net.gardadex.weather.forecast.accu.model.NotificationThemeModel notificationTheme) {
        this.mNotificationTheme = notificationTheme;
        // The lock keeps this update from interleaving with the read-and-clear in executeBindings,
        // so the bit is either seen by a pass or left for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The pass ends after clearing: hasPendingBindings then returns false until a setter
            // or invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

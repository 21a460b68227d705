/*
 * Concrete binding for dialog_switch_city that wires a click on the city text to the cancel
 * callback. The constructor maps the layout's views into an array, creates one ClickListener, then
 * invalidates so the first executeBindings attaches it. Setting the callback only sets a dirty
 * bit, and the click handler reads the field at click time, so the listener is attached once and a
 * new callback needs no rebinding. Dirty flags are read and cleared under the object's lock.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.listener.ClickListener;
import net.gardadex.weather.forecast.accu.ui.setting.LocationSelectDialog;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public class DialogSwitchCityBindingImpl extends DialogSwitchCityBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed array slots. recycler_view
        // lands at index 2, after the root at 0 and the bound city text at 1.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public DialogSwitchCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 3 entries: root, city
        // text and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSwitchCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cityText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Source id 1 marks the cityText click in onItemClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only 0x2, the listener-wiring bit. The
                // callback bit 0x1 has no view work attached to it.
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
        // 4 is the id that notifyPropertyChanged uses for callback. Any other id returns false,
        // telling the caller that this layout does not declare that variable.
        if (4 == variableId) {
            setCallback((LocationSelectDialog.OnCancelClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable LocationSelectDialog.OnCancelClickListener callback) {
        this.callback = callback;
        synchronized(this) {
            // Sets only 0x1. executeBindings tests 0x2, so a callback change alone runs a pass
            // that touches no view.
            mDirtyFlags |= 0x1L;
        }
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
        // Takes the flags and clears them under the lock, so flags set by another thread during
        // the pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationSelectDialog.OnCancelClickListener callback = this.callback;
        // True on the first pass after construction or invalidateAll. Flags of 0x1 alone, from a
        // later setCallback, give 0x1 & 0x2 = 0 and skip this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cityText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        LocationSelectDialog.OnCancelClickListener callback = this.callback;



        // sourceId is not checked because the only ClickListener is created with id 1. The field
        // is read here at click time, so a callback replaced or cleared after binding takes effect
        // without reattaching anything.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onCancelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}

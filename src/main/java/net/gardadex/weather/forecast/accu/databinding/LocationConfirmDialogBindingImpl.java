/*
 * Concrete binding for the location confirm dialog. It maps seven view slots, passes four of them
 * to LocationConfirmDialogBinding, and keeps the root, an image and an action layout itself. Three
 * ClickListener objects carry source ids 1 to 3 back to onItemClick, which calls the
 * ConfirmListener read from handler at click time. invalidateAll sets bit 0x2 so executeBindings
 * attaches the listeners, while setHandler only sets bit 0x1 and requests a rebind.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class LocationConfirmDialogBindingImpl extends LocationConfirmDialogBinding implements net.gardadex.weather.forecast.accu.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slot 0 is the root, and slots 1 to 3 are tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout actionLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public LocationConfirmDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationConfirmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the parent constructor's parameter order: divider gets the line view (slot 5),
        // buttonLayout gets slot 2, confirmText gets the tv_desc view (slot 6) and cancelText gets
        // the tv_title view (slot 4).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[6]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[4]
            );
        this.buttonLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[3];
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 3);
        mCallback16 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        mCallback17 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value so that only bit 0x2 remains, the bit that
                // gates listener wiring.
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
        // Only variable id 4 is recognised and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setHandler((net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener Handler) {
        this.handler = Handler;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener handler = this.handler;
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: tapping buttonLayout fires mCallback17 with id 2, so onItemClick calls
            // handler.onAccurate(). Tapping imageView leads to onClose and tapping actionLayout
            // leads to onInaccurate.
            this.buttonLayout.setOnClickListener(mCallback17);
            this.imageView.setOnClickListener(mCallback16);
            this.actionLayout.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClose();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onAccurate();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onInaccurate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}

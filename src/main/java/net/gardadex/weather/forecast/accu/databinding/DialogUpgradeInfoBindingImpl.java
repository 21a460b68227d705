/*
 * Concrete binding for dialog_upgrade_info that sends clicks on the close image and the action
 * button to the bound UpgradeActionListener. Two ClickListeners share this object as their
 * callback and are told apart by source id: 1 for close, 2 for the button. Both are attached on
 * the first executeBindings after invalidateAll. The listener field is read only at click time, so
 * changing it needs no rebinding.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.listener.ClickListener;
import net.gardadex.weather.forecast.accu.ui.main.UpgradeInfoDialog;

public class DialogUpgradeInfoBindingImpl extends DialogUpgradeInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression take slots 3 to 8. Slot 0 is the root, and
        // slots 1 and 2 hold the close image and the button, which carry click bindings.
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.bg_top, 4);
        sViewsWithIds.put(R.id.bg_bottom, 5);
        sViewsWithIds.put(R.id.img_title, 6);
        sViewsWithIds.put(R.id.text_first, 7);
        sViewsWithIds.put(R.id.text_second, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public DialogUpgradeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 entries: the root plus the eight views exposed as fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the two bound views.
        this.button.setTag(null);
        this.closeImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // The field names do not follow the ids: mCallback2 carries 1 (close) and mCallback1
        // carries 2 (buy). Check the switch in onItemClick before swapping them.
        mCallback1 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the listener-wiring bit 0x2.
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
        // 4 is the id that notifyPropertyChanged uses for infoCallback; any other id returns
        // false.
        if (4 == variableId) {
            setInfoCallback((UpgradeInfoDialog.UpgradeActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoCallback(@Nullable UpgradeInfoDialog.UpgradeActionListener infoCallback) {
        this.infoCallback = infoCallback;
        synchronized(this) {
            // Sets only 0x1, so a later setInfoCallback runs a pass that attaches nothing; 0x1 &
            // 0x2 = 0.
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
        // Takes and clears the flags under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpgradeInfoDialog.UpgradeActionListener infoCallback = this.infoCallback;
        // Set only after construction or invalidateAll, which is when both click listeners are
        // attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // The button gets the id-2 listener and so calls onBuyClicked; the close image gets id
            // 1 and calls onCloseClicked.
            this.button.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        // infoCallback != null
        boolean infoCallbackJavaLangObjectNull = false;
        UpgradeInfoDialog.UpgradeActionListener callback = this.infoCallback;



        // A source id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            // infoCallback.onCloseClicked
            case 1: {
                // Each case checks for null at click time, so clicks made before a listener is
                // set, or after it is cleared, do nothing.
                infoCallbackJavaLangObjectNull = (callback) != (null);
                if (infoCallbackJavaLangObjectNull) {

                    callback.onCloseClicked();
                }
                break;
            }
            // infoCallback.onBuyClicked
            case 2: {
                infoCallbackJavaLangObjectNull = (callback) != (null);
                if (infoCallbackJavaLangObjectNull) {

                    callback.onBuyClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoCallback
        flag 1 (0x2L): null
    flag mapping end*/
}

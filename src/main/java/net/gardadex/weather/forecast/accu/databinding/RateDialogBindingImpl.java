/*
 * Binds the rating dialog layout, locating its root, five star containers with their star images,
 * title, result text, note text and several action views. The static table gives each view id a
 * fixed slot from 1 to 21 in a 22-slot array, and mapBindings fills that array from the inflated
 * tree. The private constructor then hands each slot to RateDialogBinding as a typed view. No
 * variables or observed fields exist, so mDirtyFlags is the only state. invalidateAll,
 * hasPendingBindings and executeBindings share it, and executeBindings changes no view.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class RateDialogBindingImpl extends RateDialogBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indices the constructor reads below. Adding, removing or
        // renumbering an id means editing both places, and growing the 22 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_first, 1);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_title, 2);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_result, 3);
        // Each star uses two neighbouring slots: the container on the even number and its image on
        // the next odd one. For example, star 3 is slot 8 and its image is slot 9.
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_1, 4);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_img_1, 5);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_2, 6);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_img_2, 7);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_3, 8);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_img_3, 9);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_4, 10);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_img_4, 11);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_5, 12);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_dialog_star_img_5, 13);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.txt_touch_note, 14);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.other_actions, 15);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.feedback_cancel, 16);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.feedback_ok, 17);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_to_store, 18);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.five_cancel, 19);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.five_ok, 20);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.rate_close, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

        /**
         * All bits set so pending work is reported until the first pass; the constructor's
         * invalidateAll resets this to 0x1.
         */
        private long mDirtyFlags = -1L;

    public RateDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: slot 0 for the root plus the 21 ids above. A smaller count would
        // leave the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RateDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RateDialogBinding's constructor order, not the slot order. For example,
        // slot 16 (feedback_cancel) comes first and slot 1 (rate_first) comes seventeenth. Each
        // cast must match the view type that the layout gives to that id, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to identify the root as slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, even though that pass only clears the
        // flags.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a later invalidateAll sets new bits
        // rather than being erased.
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
                // 0x1 is the only flag, meaning a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (zero local fields), so there is never a change to handle.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, and every id given is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

}

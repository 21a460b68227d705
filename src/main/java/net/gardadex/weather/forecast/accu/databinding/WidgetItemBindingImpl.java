/*
 * Implements WidgetItemBinding for an item_widget tree whose root is a CardView. mapBindings fills
 * five slots. The root and the title are found through their tags (slots 0 and 1), and the
 * preview, tag and source tag images through the ids in the static table (slots 2 to 4). setItem
 * or setVariable with id 1 stores a ThemeEntry, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings then writes the entry's title, or null, into the title text.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.model.ThemeEntry;

public class WidgetItemBindingImpl extends WidgetItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are read back in the constructor, and 5 below is their count plus the two
        // tagged slots.
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_preview, 2);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_tag, 3);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_source_tag, 4);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView rootCard;

        /**
         * Every bit set at first; the constructor's invalidateAll replaces this with 0x2.
         */
        private long mDirtyFlags = -1L;

    public WidgetItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, so the slots are read as 2, 4, 3, 1: the source
        // tag image sits in slot 4 and the tag image in slot 3.
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.RatioImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        // Clears the binding tags that mapBindings used to find the card and the title.
        this.rootCard.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setItem(@Nullable ThemeEntry item) {
        this.item = item;
        synchronized(this) {
            // ORing 0x1 keeps a pending full refresh (0x2) intact, so setItem right after
            // construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the null check and the title read see the same
        // entry.
        net.gardadex.weather.forecast.accu.model.ThemeEntry item = this.item;
        java.lang.String itemTitle = null;

        // Mask 0x3 covers an item change and a full refresh, so either one rewrites the title.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and that null is then passed to setText.
                if (item != null) {
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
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
                // Bit 0x2 passes the 0x3 mask, so a full refresh rewrites the title even if the
                // item never changed.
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
        // Only id 1 is accepted. A value of another type fails the cast with ClassCastException,
        // and any other id returns false.
        if (1 == variableId) {
            setItem((ThemeEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

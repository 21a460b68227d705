/*
 * Declares the binding for a location row. It holds the row's ImageView and TextView, which are
 * found when the layout is inflated, and a bindable LocationInfo item. A concrete subclass
 * supplies setItem, which stores the item and asks for a rebind. getItem only reads back the
 * stored value, which is null until the first set.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.model.LocationInfo;

public abstract class ItemSelectLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgTag;
    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected LocationInfo mItem;

    protected ItemSelectLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgTag,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTag = imgTag;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable LocationInfo item);

    @Nullable
    public LocationInfo getItem() {
        return mItem;
    }
}

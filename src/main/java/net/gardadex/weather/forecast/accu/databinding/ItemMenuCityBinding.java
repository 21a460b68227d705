/*
 * Declares the binding for a menu city row that has no layout variables; it only exposes the left
 * icon, the right icon and the text view, all found by id, as public fields.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemMenuCityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLeftIcon;
    @NonNull
    public final ImageView imgRightIcon;
    @NonNull
    public final TextView tvTxt;

    /**
     * Receives the views already located by the subclass constructor and only stores them.
     */
    protected ItemMenuCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgLeftIcon,
            ImageView imgRightIcon,
            TextView tvTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeftIcon = imgLeftIcon;
        this.imgRightIcon = imgRightIcon;
        this.tvTxt = tvTxt;
    }
}

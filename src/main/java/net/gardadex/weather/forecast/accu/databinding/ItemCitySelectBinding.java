/*
 * Declares the binding contract for a selectable city row. Five views found by id (the delete
 * icon, the divider and the admin, city and temperature texts) are public fields that callers can
 * reach directly. A LocationInfo is held as the bindable city, set through the abstract setCity.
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

public abstract class ItemCitySelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvAdmin;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvTemp;

    @Bindable
    protected LocationInfo mCity;

    /**
     * The parameter order differs from the slot order in the subclass: btnDelete comes from slot
     * 5, divider from 4, tvAdmin from 2, tvCity from 1 and tvTemp from 3.
     */
    protected ItemCitySelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView btnDelete,
            View divider,
            TextView tvAdmin,
            TextView tvCity,
            TextView tvTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.divider = divider;
        this.tvAdmin = tvAdmin;
        this.tvCity = tvCity;
        this.tvTemp = tvTemp;
    }

    public abstract void setCity(@Nullable LocationInfo city);

    @Nullable
    public LocationInfo getCity() {
        return mCity;
    }
}

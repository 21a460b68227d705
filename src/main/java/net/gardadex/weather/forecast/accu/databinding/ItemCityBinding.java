/*
 * Declares the binding contract for a city list item. It exposes the delete TextView found by id
 * and holds the CityModel as a bindable field. setCity is left to the subclass so that it can
 * raise a dirty bit and schedule a rebind.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.wm.weather.accuapi.location.CityModel;

public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDelete;

    @Bindable
    protected CityModel mCity;

    protected ItemCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
    }

    public abstract void setCity(@Nullable CityModel city);

    @Nullable
    public CityModel getCity() {
        return mCity;
    }
}

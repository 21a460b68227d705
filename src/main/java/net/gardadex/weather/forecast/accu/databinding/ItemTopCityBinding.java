/*
 * Declares the binding for a top-city row, with no view fields and a single bindable
 * LocationModel. A subclass implements setLocation, and getLocation returns whatever was last
 * stored, or null before any call.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.wm.weather.accuapi.location.LocationModel;

public abstract class ItemTopCityBinding extends ViewDataBinding {
    @Bindable
    protected LocationModel mLocation;

    protected ItemTopCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLocation(@Nullable LocationModel location);

    @Nullable
    public LocationModel getLocation() {
        return mLocation;
    }
}

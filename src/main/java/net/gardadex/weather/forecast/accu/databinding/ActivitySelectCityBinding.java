/*
 * Abstract binding base for the city-selection layout. It exposes the layout's toolbar as a public
 * final field that the subclass fills from the view found by mapBindings.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ActivitySelectCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

/*
 * Abstract binding base for the main activity layout. It declares no view fields or variables and
 * hands its arguments to ViewDataBinding.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ActivityMainBinding extends ViewDataBinding {

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

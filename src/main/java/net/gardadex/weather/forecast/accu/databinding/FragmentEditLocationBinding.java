/*
 * Exposes the location editing screen's current-location text and city list as final fields. It
 * also carries one bindable listener that receives add-city actions. A subclass supplies the views
 * at construction and implements the setter that stores the listener and wires it to the layout.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;

/**
 * Abstract, so the subclass owns view lookup and how the listener reaches a click.
 */
public abstract class FragmentEditLocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentLocation;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bindable, so a change can be announced to property-change callbacks; the subclass reads this
     * field at click time.
     */
    @Bindable
    protected EditLocationFragment.AddCityListener mLocationListener;

    /**
     * Stores both views once in final fields after ViewDataBinding records the component and root.
     */
    protected FragmentEditLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView currentLocation,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLocation = currentLocation;
        this.recyclerView = recyclerView;
    }

    /**
     * Accepts null, and the subclass defines what a click does while no listener is set.
     */
    public abstract void setLocationListener(@Nullable EditLocationFragment.AddCityListener locationListener);
}

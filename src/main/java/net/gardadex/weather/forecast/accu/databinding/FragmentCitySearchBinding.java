/*
 * Exposes the id-bearing views of the fragment_city_search layout as typed fields, and offers
 * static factories that either inflate that layout or bind to a tree that is already inflated.
 * Every inflate and bind overload passes R.layout.fragment_city_search to DataBindingUtil or
 * ViewDataBinding.bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). FragmentCitySearchBindingImpl finds the views and hands
 * them to the protected constructor, so the fields are set once and never reassigned.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.arlib.floatingsearchview.FloatingSearchView;

import net.gardadex.weather.forecast.accu.R;

public abstract class FragmentCitySearchBinding extends ViewDataBinding {
    /**
     * Root of the layout; the subclass fills it from slot 0 of its bindings array.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FloatingSearchView searchView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments come in the order searchView, container, recyclerView, which is not the field
     * order, and the subclass's super call must follow this parameter order.
     */
    protected FragmentCitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FloatingSearchView searchView, FrameLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached. The
        // cast assumes the layout id resolves to this binding type.
        return (FragmentCitySearchBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_city_search, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCitySearchBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_city_search, root, attachToRoot, bindingComponent);
    }
    public static FragmentCitySearchBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCitySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from fragment_city_search instead of inflating a new one.
        return (FragmentCitySearchBinding)bind(bindingComponent, view, R.layout.fragment_city_search);
    }

}

/*
 * Holds the two id-bearing views of fragment_daily_forecast, a RecyclerView and an
 * AVLoadingIndicatorView. Static methods inflate that layout or bind to one already inflated.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(), and those
 * without a parent inflate detached with attachToRoot false. FragmentDailyForecastBindingImpl
 * finds the views and passes them in through the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wang.avi.AVLoadingIndicatorView;

import net.gardadex.weather.forecast.accu.R;

public abstract class FragmentDailyForecastBinding extends ViewDataBinding {
    /**
     * Filled from loading_view, slot 2 of the subclass's bindings array.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingView;
    /**
     * Filled from recycler_view, slot 1.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
     */
    protected FragmentDailyForecastBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AVLoadingIndicatorView loadingView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentDailyForecastBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_forecast, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. The cast relies on the
        // layout id resolving to this binding class.
        return (FragmentDailyForecastBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_forecast, root, attachToRoot, bindingComponent);
    }
    public static FragmentDailyForecastBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDailyForecastBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_daily_forecast and casts the result to this
        // type.
        return (FragmentDailyForecastBinding)bind(bindingComponent, view, R.layout.fragment_daily_forecast);
    }

}

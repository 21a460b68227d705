/*
 * Gives typed access to the app bar, toolbar and content frame of the activity_daily_forecast
 * layout, and offers static ways to inflate or wrap it. Each inflate overload passes down to the
 * four-argument form, which calls DataBindingUtil.inflate with this layout id. The one-argument
 * form uses no parent, no attachment and the default binding component. The two bindView forms
 * wrap a tree already inflated from the same layout. A concrete subclass supplies the three views
 * through the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class DailyForecastBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views the subclass found; the constructor's argument order has to match the order
     * in which the subclass passes them.
     */
    protected DailyForecastBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout container,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root detached, and the caller
        // must place getRoot() into its own hierarchy.
        return DataBindingUtil.<DailyForecastBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.activity_daily_forecast, null, false, bindingComponent);
    }
    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.getDefaultComponent, so any custom
        // adapters installed there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, root needs to be non-null for the new tree to be added to it.
        return DataBindingUtil.<DailyForecastBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.activity_daily_forecast, root, attachToRoot, bindingComponent);
    }
    public static DailyForecastBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyForecastBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid only when view came from activity_daily_forecast, because bind picks
        // the binding class by that layout id.
        return (DailyForecastBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.activity_daily_forecast);
    }

}

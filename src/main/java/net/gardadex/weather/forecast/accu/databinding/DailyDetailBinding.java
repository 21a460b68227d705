/*
 * Gives typed access to the two frame layouts in the activity_daily_detail layout, and offers
 * static ways to inflate that layout or wrap an existing view of it. Every inflate overload ends
 * in DataBindingUtil.inflate with this layout id. The shorter overloads fill in the process-wide
 * default binding component, and the one-argument form also passes no parent and no attachment.
 * bindView takes a view tree that was already inflated. A concrete subclass finds the views and
 * hands them to the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class DailyDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Keeps the views the subclass located. _localFieldCount tells ViewDataBinding how many
     * observable fields this binding watches.
     */
    protected DailyDetailBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            FrameLayout container,
            FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root belongs to no view group,
        // so the caller must add getRoot() itself.
        return DataBindingUtil.<DailyDetailBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.activity_daily_detail, null, false, bindingComponent);
    }
    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, root must be non-null for the inflated tree to be added to
        // it.
        return DataBindingUtil.<DailyDetailBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.activity_daily_detail, root, attachToRoot, bindingComponent);
    }
    public static DailyDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static DailyDetailBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if view was inflated from activity_daily_detail, because bind
        // resolves the binding class from that layout id.
        return (DailyDetailBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.activity_daily_detail);
    }

}

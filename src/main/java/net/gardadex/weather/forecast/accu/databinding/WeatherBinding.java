/*
 * Abstract data-binding class for the main weather screen. It exposes the layout's views as public
 * final fields and declares two bindable variables, a refresh flag and an action listener, whose
 * setters a subclass implements. The constructor only stores the views it receives, in the order
 * given, and hands the binding component, root and local field count to ViewDataBinding.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;
import net.gardadex.weather.forecast.accu.widget.CustomTextClock;
import net.gardadex.weather.forecast.accu.widget.TopCityTextView;

public abstract class WeatherBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView imageBackground;
    @NonNull
    public final ImageView imageWeather;
    @NonNull
    public final ImageView imageMenu;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout lyLocationTime;
    @NonNull
    public final RelativeLayout lyTopBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final CustomTextClock clock;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View separator;
    @NonNull
    public final TopCityTextView topCityText;
    // variables
    @Bindable
    protected ObservableBoolean refreshing;
    /**
     * Receives the screen's user actions. It is set only through setClickListener, and null is
     * allowed.
     */
    @Bindable
    protected WeatherFragment.WeatherActionListener clickListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes to
     * ViewDataBinding unchanged. Each view argument is stored as given, with no null check, even
     * though the fields are marked non-null.
     */
    protected WeatherBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            ImageView imageBackground,
            ImageView imageWeather,
            ImageView imageMenu,
            FrameLayout frameLayout,
            LinearLayout lyLocationTime,
            RelativeLayout lyTopBar,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh,
            CustomTextClock clock,
            Toolbar toolbar,
            View separator,
            TopCityTextView topCityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imageBackground = imageBackground;
        this.imageWeather = imageWeather;
        this.imageMenu = imageMenu;
        this.frameLayout = frameLayout;
        this.lyLocationTime = lyLocationTime;
        this.lyTopBar = lyTopBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.clock = clock;
        this.toolbar = toolbar;
        this.separator = separator;
        this.topCityText = topCityText;
    }

    /**
     * Sets the observable refresh flag held in the protected refreshing field. Being an
     * ObservableBoolean, it can change value without the setter being called again. Null is
     * accepted.
     */
    public abstract void setRefreshing(@Nullable ObservableBoolean refreshing);

    /**
     * Abstract like setRefreshing, so the subclass decides how the listener reaches the views.
     * Null is accepted.
     */
    public abstract void setClickListener(@Nullable WeatherFragment.WeatherActionListener clickListener);
}

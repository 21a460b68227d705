/*
 * Exposes a drawer layout and a view pager as final fields, supplied once by a subclass. No
 * variable is bound.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Abstract, so the concrete subclass locates the views before construction.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ViewPager viewPager;

    protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.viewPager = viewPager;
    }
}

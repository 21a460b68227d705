/*
 * Declares a binding for a screen with a toolbar, a tab strip and a paged view, each exposed as a
 * final field that the subclass constructor sets once. It holds no variables. The constructor
 * takes the views in the order tab layout, toolbar, pager, and a subclass must follow that order.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class StyleBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    protected StyleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout,
            Toolbar toolbar,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}

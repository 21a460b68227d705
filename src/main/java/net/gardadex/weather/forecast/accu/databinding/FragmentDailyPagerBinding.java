/*
 * Exposes the seven id-bearing views of fragment_daily_pager: an AppBarLayout, a Toolbar and a
 * View below it, a TabLayout, a ViewPager, a background ImageView and a FrameLayout blur layer.
 * Static factories inflate the layout or bind an inflated one. Every inflate and bind overload
 * names R.layout.fragment_daily_pager and falls back to DataBindingUtil.getDefaultComponent() when
 * given no component. FragmentDailyPagerBindingImpl supplies the views once through the protected
 * constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.gardadex.weather.forecast.accu.R;

public abstract class FragmentDailyPagerBinding extends ViewDataBinding {
    /**
     * blurLayer comes from ly_bg_blur (slot 2), and backgroundImage from img_bg (slot 1).
     */
    @NonNull
    public final FrameLayout blurLayer;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as a plain View because the subclass casts toolbar_shadow only to View, so only View
     * methods are available without a further cast.
     */
    @NonNull
    public final View toolbarShadow;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The arguments run from appBar first to viewPager last, not in field order. The subclass
     * passes slots 3, 1, 2, 5, 4, 6 and 7 to match.
     */
    protected FragmentDailyPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar, ImageView backgroundImage, FrameLayout blurLayer, TabLayout tabLayout, Toolbar toolbar
        , View toolbarShadow, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.blurLayer = blurLayer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentDailyPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and returns a detached tree.
        return (FragmentDailyPagerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_pager, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentDailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; the result is cast to this type.
        return (FragmentDailyPagerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_daily_pager, root, attachToRoot, bindingComponent);
    }
    public static FragmentDailyPagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDailyPagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Works on a view inflated from fragment_daily_pager and casts the binding to this type.
        return (FragmentDailyPagerBinding)bind(bindingComponent, view, R.layout.fragment_daily_pager);
    }

}

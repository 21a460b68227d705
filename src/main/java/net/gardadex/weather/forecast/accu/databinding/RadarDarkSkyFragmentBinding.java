/*
 * Declares the typed view holder for the fragment_weather_radar_darysky layout: eleven radio
 * buttons inside a radio group, a logo image, a loading indicator and four containers, plus one
 * bindable RadarListener variable. The inflate overloads all lead to DataBindingUtil.inflate, with
 * either the default DataBindingComponent or a supplied one. The bind overloads wrap a view that
 * is already inflated. In both paths the library builds a concrete subclass, which passes every
 * view into the protected constructor. Callers then supply a listener through setListener and
 * reach the views through the public final fields.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The listener setter is left abstract for a subclass. The view fields are final and assigned once
 * in the constructor, so they cannot change for the life of the binding.
 */
public abstract class RadarDarkSkyFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener;

    public abstract void setListener(@Nullable net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener Listener);

    /**
     * Returns the value last stored in the listener field, or null if none has been set.
     */
    @Nullable
    public net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener getListener() {
        return listener;
    }

    // views
    @NonNull
    public final android.widget.RadioButton rbItemA;
    @NonNull
    public final android.widget.RadioButton rbItemB;
    @NonNull
    public final android.widget.RadioButton rbItemC;
    @NonNull
    public final android.widget.RadioButton rbItemD;
    @NonNull
    public final android.widget.RadioButton rbItemE;
    @NonNull
    public final android.widget.RadioButton rbItemF;
    @NonNull
    public final android.widget.RadioButton rbItemG;
    @NonNull
    public final android.widget.RadioButton rbItemH;
    @NonNull
    public final android.widget.RadioButton rbItemI;
    @NonNull
    public final android.widget.RadioButton rbItemJ;
    @NonNull
    public final android.widget.RadioButton rbItemK;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingView;
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.widget.FrameLayout menuContainer;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.LinearLayout linearContainer;

    /**
     * Takes the component, the inflated root and the number of observable fields the subclass
     * tracks, then each view in declaration order. The parameters are positional and many share a
     * type (eleven RadioButtons in a row), so a swapped argument still compiles but binds the
     * wrong view.
     */
    protected RadarDarkSkyFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbItemA
        , android.widget.RadioButton rbItemB
        , android.widget.RadioButton rbItemC
        , android.widget.RadioButton rbItemD
        , android.widget.RadioButton rbItemE
        , android.widget.RadioButton rbItemF
        , android.widget.RadioButton rbItemG
        , android.widget.RadioButton rbItemH
        , android.widget.RadioButton rbItemI
        , android.widget.RadioButton rbItemJ
        , android.widget.RadioButton rbItemK
        , android.widget.ImageView ivLogo
        , com.wang.avi.AVLoadingIndicatorView loadingView
        , android.widget.FrameLayout mapContainer
        , android.widget.FrameLayout menuContainer
        , android.widget.RadioGroup radioGroup
        , android.widget.FrameLayout frameContainer
        , android.widget.LinearLayout linearContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbItemA = rbItemA;
        this.rbItemB = rbItemB;
        this.rbItemC = rbItemC;
        this.rbItemD = rbItemD;
        this.rbItemE = rbItemE;
        this.rbItemF = rbItemF;
        this.rbItemG = rbItemG;
        this.rbItemH = rbItemH;
        this.rbItemI = rbItemI;
        this.rbItemJ = rbItemJ;
        this.rbItemK = rbItemK;
        this.ivLogo = ivLogo;
        this.loadingView = loadingView;
        this.mapContainer = mapContainer;
        this.menuContainer = menuContainer;
        this.radioGroup = radioGroup;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
    }

    /**
     * Inflates with no parent, attachToRoot false and the library's default component. The caller
     * attaches the returned root.
     */
    @NonNull
    public static RadarDarkSkyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarDarkSkyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<RadarDarkSkyFragmentBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar_darysky, null, false, component);
    }

    /**
     * With attachToRoot false the parent only supplies layout parameters. Delegates to the
     * four-argument overload using the default component.
     */
    @NonNull
    public static RadarDarkSkyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarDarkSkyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<RadarDarkSkyFragmentBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar_darysky, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static RadarDarkSkyFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns the general binding type, so the result is cast to this class.
     */
    public static RadarDarkSkyFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (RadarDarkSkyFragmentBinding)bind(component, view, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar_darysky);
    }

}

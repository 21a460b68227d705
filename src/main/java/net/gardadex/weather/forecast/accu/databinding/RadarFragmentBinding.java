/*
 * Declares the typed view holder for the fragment_weather_radar layout: seven radio buttons inside
 * a radio group, a logo image, a loading indicator, four containers and a RadarListener variable.
 * The inflate and bind overloads go through DataBindingUtil, which yields a concrete subclass such
 * as RadarFragmentBindingImpl. That subclass maps the view tree into an array, casts each entry
 * into this constructor's positional parameters and implements setListener. Views are then read
 * through the public final fields, and the listener through getListener.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RadarFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected net.gardadex.weather.forecast.accu.ui.radar.RadarFragment.RadarListener listener;

    /**
     * RadarFragmentBindingImpl implements this by storing the listener, setting its dirty bit and
     * requesting a rebind. Null is allowed.
     */
    public abstract void setListener(@Nullable net.gardadex.weather.forecast.accu.ui.radar.RadarFragment.RadarListener Listener);

    /**
     * Returns the current listener or null, unchanged.
     */
    @Nullable
    public net.gardadex.weather.forecast.accu.ui.radar.RadarFragment.RadarListener getListener() {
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
     * Views arrive in the same order as the field declarations. Callers must keep that order,
     * because swapping two RadioButton arguments still compiles.
     */
    protected RadarFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbItemA
        , android.widget.RadioButton rbItemB
        , android.widget.RadioButton rbItemC
        , android.widget.RadioButton rbItemD
        , android.widget.RadioButton rbItemE
        , android.widget.RadioButton rbItemF
        , android.widget.RadioButton rbItemG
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
        this.ivLogo = ivLogo;
        this.loadingView = loadingView;
        this.mapContainer = mapContainer;
        this.menuContainer = menuContainer;
        this.radioGroup = radioGroup;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
    }

    /**
     * Inflates with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static RadarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<RadarFragmentBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar, null, false, component);
    }

    /**
     * Delegates to the four-argument overload, filling in the default component.
     */
    @NonNull
    public static RadarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<RadarFragmentBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from fragment_weather_radar rather than inflating a new one.
     */
    public static RadarFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the base bind is cast down to this class.
     */
    public static RadarFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (RadarFragmentBinding)bind(component, view, net.gardadex.weather.forecast.accu.R.layout.fragment_weather_radar);
    }

}

/*
 * Exposes the settings screen's text views for location name, pressure, temperature, visibility
 * and wind units and the version. It also carries one bindable listener for setting actions. A
 * subclass supplies the six views once at construction and implements the setter that stores the
 * listener. Screen code writes the current values into the public fields directly.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;

/**
 * Abstract, so the subclass decides how views are found and how the listener is applied.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView locationName;
    @NonNull
    public final TextView pressureUnit;
    @NonNull
    public final TextView temperatureUnit;
    @NonNull
    public final TextView version;
    @NonNull
    public final TextView visibilityUnit;
    @NonNull
    public final TextView windUnit;

    /**
     * Bindable, so a change can be announced to property-change callbacks registered on the
     * binding.
     */
    @Bindable
    protected SettingFragment.SettingActionListener mSettingListener;

    /**
     * Each text view is stored once in the final field of the same name; _localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView locationName,
            TextView pressureUnit,
            TextView temperatureUnit,
            TextView version,
            TextView visibilityUnit,
            TextView windUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationName = locationName;
        this.pressureUnit = pressureUnit;
        this.temperatureUnit = temperatureUnit;
        this.version = version;
        this.visibilityUnit = visibilityUnit;
        this.windUnit = windUnit;
    }

    /**
     * Accepts null; storing the value and scheduling any rebind are left to the subclass.
     */
    public abstract void setSettingListener(@Nullable SettingFragment.SettingActionListener settingListener);
}

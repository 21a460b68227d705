/*
 * Abstract binding for the dialog_location_tips layout that holds two CustomTextView references
 * passed in by a subclass. It offers static inflate and bind factories. Overloads without a
 * DataBindingComponent forward to the ones that take one, supplying
 * DataBindingUtil.getDefaultComponent(). Every path names dialog_location_tips so DataBindingUtil
 * can pick the concrete binding, and each factory casts the result to this type. No bindable
 * variable is declared here, so the binding only exposes views.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LocationTipsDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final net.gardadex.weather.forecast.accu.widget.CustomTextView descText;
    @NonNull
    public final net.gardadex.weather.forecast.accu.widget.CustomTextView titleText;
    /**
     * Callers pass descText before titleText. The subclass supplies them from slots 2 (txt_privacy) and 1 (btn_ok).
     */
    protected LocationTipsDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , net.gardadex.weather.forecast.accu.widget.CustomTextView descText
        , net.gardadex.weather.forecast.accu.widget.CustomTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.titleText = titleText;
    }
    @NonNull
    public static LocationTipsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationTipsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false returns a detached view tree whose layout
        // parameters are not resolved against any parent.
        return (LocationTipsDialogBinding)android.databinding.DataBindingUtil.<LocationTipsDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_location_tips, null, false, bindingComponent);
    }
    @NonNull
    public static LocationTipsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationTipsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The caller supplies the parent here, which the inflater uses for layout parameters and,
        // if attachToRoot is true, as the container.
        return (LocationTipsDialogBinding)android.databinding.DataBindingUtil.<LocationTipsDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_location_tips, root, attachToRoot, bindingComponent);
    }
    public static LocationTipsDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LocationTipsDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one, and looks it up by
        // the dialog_location_tips layout id, so the view should come from that layout.
        return (LocationTipsDialogBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.dialog_location_tips);
    }
}

/*
 * Abstract binding for the dialog_location_confirm layout that stores four views passed in by a
 * subclass and a bindable ConfirmListener in handler. It also offers static inflate and bind
 * factories. Each factory without a DataBindingComponent forwards to its twin using
 * DataBindingUtil.getDefaultComponent(). All factories name the same layout resource so
 * DataBindingUtil can choose the concrete binding class, and each one casts the result to this
 * type.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LocationConfirmDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final net.gardadex.weather.forecast.accu.widget.CustomTextView cancelText;
    @NonNull
    public final net.gardadex.weather.forecast.accu.widget.CustomTextView confirmText;
    @NonNull
    public final android.view.View divider;
    /**
     * LocationConfirmDialogBindingImpl.setHandler writes this field and getHandler reads it; it
     * stays null until a handler is set.
     */
    @Bindable
    protected net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener handler;
    protected LocationConfirmDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout buttonLayout
        , net.gardadex.weather.forecast.accu.widget.CustomTextView confirmText
        , net.gardadex.weather.forecast.accu.widget.CustomTextView cancelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.divider = divider;
    }
    /**
     * In LocationConfirmDialogBindingImpl this stores the listener, sets dirty bit 0x1 and
     * requests a rebind.
     */
    public abstract void setHandler(@Nullable net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener ConfirmListener);
    @Nullable
    public net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog.ConfirmListener getHandler() {
        return handler;
    }
    @NonNull
    public static LocationConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false returns a detached view tree whose layout
        // parameters are not resolved against any parent.
        return (LocationConfirmDialogBinding)android.databinding.DataBindingUtil.<LocationConfirmDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_location_confirm, null, false, bindingComponent);
    }
    @NonNull
    public static LocationConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LocationConfirmDialogBinding)android.databinding.DataBindingUtil.<LocationConfirmDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_location_confirm, root, attachToRoot, bindingComponent);
    }
    public static LocationConfirmDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LocationConfirmDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one, and looks it up by
        // the dialog_location_confirm layout id, so the view should come from that layout.
        return (LocationConfirmDialogBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.dialog_location_confirm);
    }
}

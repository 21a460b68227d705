/*
 * Abstract binding for dialog_notification_theme_apply that holds an apply Button and a
 * RatioImageView preview passed in by a subclass. It also offers static inflate and bind
 * factories. Overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(). Every path passes this layout's id so DataBindingUtil can
 * create the matching concrete binding, which each factory casts to this type.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ThemeApplyDialogBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button applyButton;
    @NonNull
    public final net.gardadex.weather.forecast.accu.widget.RatioImageView previewImage;
    protected ThemeApplyDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button applyButton
        , net.gardadex.weather.forecast.accu.widget.RatioImageView previewImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.previewImage = previewImage;
    }
    @NonNull
    public static ThemeApplyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThemeApplyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false gives a detached tree. The three-argument form
        // below lets the caller supply a parent for layout parameters.
        return (ThemeApplyDialogBinding)android.databinding.DataBindingUtil.<ThemeApplyDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_notification_theme_apply, null, false, bindingComponent);
    }
    @NonNull
    public static ThemeApplyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ThemeApplyDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ThemeApplyDialogBinding)android.databinding.DataBindingUtil.<ThemeApplyDialogBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.dialog_notification_theme_apply, root, attachToRoot, bindingComponent);
    }
    public static ThemeApplyDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ThemeApplyDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view instead of inflating one, and looks it up by this layout's id, so
        // the view should come from dialog_notification_theme_apply.
        return (ThemeApplyDialogBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.dialog_notification_theme_apply);
    }
}

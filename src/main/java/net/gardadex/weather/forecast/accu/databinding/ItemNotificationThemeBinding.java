/*
 * Declares the binding for a notification theme item. It exposes the theme image and the
 * selected-flag image, both found by id. It holds a NotificationThemeModel as a bindable field
 * whose setter the subclass implements to raise a dirty bit and request a rebind.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import net.gardadex.weather.forecast.accu.model.NotificationThemeModel;

public abstract class ItemNotificationThemeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgSelectedFlag;
    @NonNull
    public final ImageView imgTheme;

    @Bindable
    protected NotificationThemeModel mNotificationTheme;

    /**
     * Takes the two views already located by the subclass, where imgSelectedFlag comes from slot 2
     * and imgTheme from slot 1.
     */
    protected ItemNotificationThemeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imgSelectedFlag,
            ImageView imgTheme) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSelectedFlag = imgSelectedFlag;
        this.imgTheme = imgTheme;
    }

    public abstract void setNotificationTheme(@Nullable NotificationThemeModel notificationTheme);

    @Nullable
    public NotificationThemeModel getNotificationTheme() {
        return mNotificationTheme;
    }
}

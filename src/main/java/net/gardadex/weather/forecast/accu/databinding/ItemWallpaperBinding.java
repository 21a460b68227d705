/*
 * Declares the binding for a wallpaper item. It holds a RatioImageView found at inflation and a
 * bindable LockerWallpaperModel. Only the setter is declared, as abstract, for a subclass to store
 * the model. There is no getter here, so the model is reached only through the protected field.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.model.LockerWallpaperModel;
import net.gardadex.weather.forecast.accu.widget.RatioImageView;

public abstract class ItemWallpaperBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RatioImageView imgWallpaper;
    // variables
    @Bindable
    protected LockerWallpaperModel mWallpaper;

    protected ItemWallpaperBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount,
            RatioImageView imgWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgWallpaper = imgWallpaper;
    }

    public abstract void setWallpaper(@Nullable LockerWallpaperModel wallpaper);
}

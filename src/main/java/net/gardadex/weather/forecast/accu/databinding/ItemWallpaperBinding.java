package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Nullable
    public LockerWallpaperModel getWallpaper() {
        return mWallpaper;
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWallpaperBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_wallpaper, null, false, bindingComponent);
    }
    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWallpaperBinding>inflate(inflater, net.gardadex.weather.forecast.accu.R.layout.item_wallpaper, root, attachToRoot, bindingComponent);
    }
    public static ItemWallpaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWallpaperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWallpaperBinding)bind(bindingComponent, view, net.gardadex.weather.forecast.accu.R.layout.item_wallpaper);
    }
}

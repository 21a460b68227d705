/*
 * Gives typed handles to four views of the dialog_wallpaper_download layout, along with static
 * factories that produce them. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout resource, and both bind overloads end in ViewDataBinding.bind. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). DialogWallpaperDownloadBindingImpl is the
 * subclass that finds the views and hands them to the protected constructor.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd.morphingbutton.impl.LinearProgressButton;
import com.lib.CircleIndicator;
import com.lib.WGallery;

import net.gardadex.weather.forecast.accu.R;

public abstract class DialogWallpaperDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final LinearProgressButton btnMorph;

  @NonNull
  public final WGallery ecoGallery;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * The subclass passes the views in already found, so each field is set once here and never
   * changes. _localFieldCount is the number of observable fields the binding watches, and the
   * subclass passes 0.
   */
  protected DialogWallpaperDownloadBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply, LinearProgressButton btnMorph, WGallery ecoGallery,
      CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnMorph = btnMorph;
    this.ecoGallery = ecoGallery;
    this.indicator = indicator;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogWallpaperDownloadBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWallpaperDownloadBinding>inflate(inflater, R.layout.dialog_wallpaper_download, null, false, component);
  }

  /**
   * With a non-null root, the inflated root gets its layout params from that parent; with
   * attachToRoot true, it is also added to it.
   */
  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DialogWallpaperDownloadBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWallpaperDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWallpaperDownloadBinding>inflate(inflater, R.layout.dialog_wallpaper_download, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated dialog_wallpaper_download layout, because the
   * two-argument overload casts the result to this type.
   */
  public static DialogWallpaperDownloadBinding bind(@NonNull View view) {
    return DialogWallpaperDownloadBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWallpaperDownloadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogWallpaperDownloadBinding)bind(component, view, R.layout.dialog_wallpaper_download);
  }
}

/*
 * Provides final references to the views of the holder_weather_sun_moon layout: the moon phase
 * image and text, a SunMoonRiseSetView and a title. Inflate overloads create the tree, and
 * bindView overloads adopt an existing one. The overloads without a component supply the default
 * DataBindingComponent and delegate. The final step is always DataBindingUtil.inflate or
 * ViewDataBinding.bind, cast to this type. No variable is declared.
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
import android.widget.ImageView;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;
import net.gardadex.weather.forecast.accu.widget.SunMoonRiseSetView;

public abstract class HolderWeatherSunMoonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moonPhaseImage;

  @NonNull
  public final SunMoonRiseSetView sunMoonView;

  @NonNull
  public final CustomTextView moonPhase;

  @NonNull
  public final CustomTextView title;

  /**
   * Receives the views already looked up by the subclass; the fields cannot be reassigned
   * afterwards. localFieldCount is forwarded for observable-field tracking.
   */
  protected HolderWeatherSunMoonBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView moonPhaseImage, SunMoonRiseSetView sunMoonView,
      CustomTextView moonPhase, CustomTextView title) {
    super(bindingComponent, root, localFieldCount);
    this.moonPhaseImage = moonPhaseImage;
    this.sunMoonView = sunMoonView;
    this.moonPhase = moonPhase;
    this.title = title;
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated root is not attached anywhere and gets no parent layout params, because the
    // parent is null and attachToRoot is false.
    return (HolderWeatherSunMoonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_sun_moon, null, false, bindingComponent);
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherSunMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root contributes layout params, and attachToRoot controls whether the view is
    // added to it.
    return (HolderWeatherSunMoonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_sun_moon, root, attachToRoot, bindingComponent);
  }

  public static HolderWeatherSunMoonBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherSunMoonBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Adopts an already inflated holder_weather_sun_moon tree. The cast depends on that layout id
    // mapping to this binding.
    return (HolderWeatherSunMoonBinding)bind(bindingComponent, view, R.layout.holder_weather_sun_moon);
  }
}

/*
 * Exposes the four text views of the holder_weather_detail layout as final fields. There are two
 * ways to get an instance: inflate a fresh tree, or attach to one with bindView. The short
 * overloads fill in the default DataBindingComponent and delegate to the longest one, which calls
 * DataBindingUtil.inflate or ViewDataBinding.bind and casts the result. No variable is declared
 * here.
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

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class HolderWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView humidity;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView uv;

  @NonNull
  public final CustomTextView visibility;

  /**
   * The four views arrive already found by the subclass, in alphabetical parameter order.
   * localFieldCount is handed to ViewDataBinding for its observable-field listeners.
   */
  protected HolderWeatherDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView humidity, CustomTextView title, CustomTextView uv,
      CustomTextView visibility) {
    super(bindingComponent, root, localFieldCount);
    this.humidity = humidity;
    this.title = title;
    this.uv = uv;
    this.visibility = visibility;
  }

  @NonNull
  public static HolderWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false mean the inflated root is neither attached nor given
    // parent layout params.
    return (HolderWeatherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_detail, null, false, bindingComponent);
  }

  @NonNull
  public static HolderWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root, when non-null, provides layout params. The view is added to root only if attachToRoot
    // is true.
    return (HolderWeatherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_detail, root, attachToRoot, bindingComponent);
  }

  public static HolderWeatherDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherDetailBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree of holder_weather_detail. The cast relies on that layout id
    // producing this binding class.
    return (HolderWeatherDetailBinding)bind(bindingComponent, view, R.layout.holder_weather_detail);
  }
}

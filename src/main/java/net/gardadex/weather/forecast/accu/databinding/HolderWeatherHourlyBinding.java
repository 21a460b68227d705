/*
 * Wraps the holder_weather_hourly layout: a title FrameLayout, a RecyclerView and a
 * WeatherHoursChartView, held in final fields. Callers either inflate the layout through one of
 * four inflate overloads or wrap an inflated view with bindView. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). All overloads end in a cast of
 * what DataBindingUtil.inflate or ViewDataBinding.bind returns for that layout id.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.WeatherHoursChartView;

public abstract class HolderWeatherHourlyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WeatherHoursChartView hoursChart;

  /**
   * The three views must be the ones found in the same inflated tree as root. localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected HolderWeatherHourlyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLayout titleLayout, RecyclerView recyclerView,
      WeatherHoursChartView hoursChart) {
    super(bindingComponent, root, localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.hoursChart = hoursChart;
  }

  @NonNull
  public static HolderWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes null for the parent with attachToRoot false, so the caller owns attaching the
    // returned root.
    return (HolderWeatherHourlyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_hourly, null, false, bindingComponent);
  }

  @NonNull
  public static HolderWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root, its layout params are applied; attachToRoot chooses whether the view
    // also joins root.
    return (HolderWeatherHourlyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_hourly, root, attachToRoot, bindingComponent);
  }

  public static HolderWeatherHourlyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherHourlyBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a view tree that was inflated earlier. The cast expects the layout id to resolve to
    // this binding type.
    return (HolderWeatherHourlyBinding)bind(bindingComponent, view, R.layout.holder_weather_hourly);
  }
}

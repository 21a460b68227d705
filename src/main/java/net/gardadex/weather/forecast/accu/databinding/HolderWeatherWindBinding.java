/*
 * Holds final references to eight views of the holder_weather_wind layout: the title, the
 * pressure, speed, direction and level texts, their LinearLayout, and two plain View paths. As in
 * the other bindings, inflate creates the tree and bindView adopts one. Overloads without a
 * DataBindingComponent pass the default one along, and each path ends in a cast of the binding
 * that DataBindingUtil.inflate or ViewDataBinding.bind returns for holder_weather_wind.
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
import android.widget.LinearLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class HolderWeatherWindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout windTextLayout;

  @NonNull
  public final CustomTextView pressure;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView windSpeed;

  @NonNull
  public final CustomTextView windDirection;

  @NonNull
  public final CustomTextView windLevel;

  /**
   * A plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View windPath1;

  @NonNull
  public final View windPath2;

  /**
   * Eight views arrive in alphabetical parameter order, which is not their order in the layout. A
   * mismatch in the subclass's casts would put a view in the wrong field without any compile error
   * when both share a type.
   */
  protected HolderWeatherWindBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout windTextLayout, CustomTextView pressure,
      CustomTextView title, CustomTextView windSpeed, CustomTextView windDirection,
      CustomTextView windLevel, View windPath1, View windPath2) {
    super(bindingComponent, root, localFieldCount);
    this.windTextLayout = windTextLayout;
    this.pressure = pressure;
    this.title = title;
    this.windSpeed = windSpeed;
    this.windDirection = windDirection;
    this.windLevel = windLevel;
    this.windPath1 = windPath1;
    this.windPath2 = windPath2;
  }

  @NonNull
  public static HolderWeatherWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the new tree detached and without parent layout
    // params.
    return (HolderWeatherWindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_wind, null, false, bindingComponent);
  }

  @NonNull
  public static HolderWeatherWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root gives layout params, and attachToRoot decides whether the view is also added
    // to root.
    return (HolderWeatherWindBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_wind, root, attachToRoot, bindingComponent);
  }

  public static HolderWeatherWindBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherWindBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Adopts an existing holder_weather_wind tree. The cast assumes that layout id yields this
    // binding class.
    return (HolderWeatherWindBinding)bind(bindingComponent, view, R.layout.holder_weather_wind);
  }
}

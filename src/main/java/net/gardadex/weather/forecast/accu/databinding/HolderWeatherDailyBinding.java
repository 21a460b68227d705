/*
 * Gives typed access to the views of the holder_weather_daily layout. The inflate overloads build
 * a new view tree from that layout, and the bindView overloads wrap a tree that already exists.
 * Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the
 * fuller form, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind and then a
 * cast to this type. The five view fields are final and set once by the constructor; the concrete
 * subclass decides which found view goes into which field.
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
import android.widget.LinearLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class HolderWeatherDailyBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnMore;

  @NonNull
  public final LinearLayout lyFutureForecast;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvFutureForecast;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * ViewDataBinding sizes its list of watched observable fields from localFieldCount. Each view
   * argument must already be the matching view of the inflated tree, because the fields are final
   * and cannot be fixed later.
   */
  protected HolderWeatherDailyBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView btnMore, LinearLayout lyFutureForecast,
      RecyclerView recyclerView, CustomTextView tvFutureForecast, CustomTextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btnMore = btnMore;
    this.lyFutureForecast = lyFutureForecast;
    this.recyclerView = recyclerView;
    this.tvFutureForecast = tvFutureForecast;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderWeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the new root is left unattached and gets no
    // parent layout params, so the caller must add it to a container.
    return (HolderWeatherDailyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_daily, null, false, bindingComponent);
  }

  @NonNull
  public static HolderWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot then decides
    // whether the view is also added to root.
    return (HolderWeatherDailyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.holder_weather_daily, root, attachToRoot, bindingComponent);
  }

  public static HolderWeatherDailyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherDailyBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from holder_weather_daily instead of inflating again.
    // The cast holds only when that layout id maps to this binding type.
    return (HolderWeatherDailyBinding)bind(bindingComponent, view, R.layout.holder_weather_daily);
  }
}

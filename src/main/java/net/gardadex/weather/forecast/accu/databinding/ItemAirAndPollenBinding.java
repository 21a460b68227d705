/*
 * Binds the item_air_and_pollen layout. It holds two text views and one variable of type
 * DailyForecastBean.AirAndPollenBean. The variable lives in mAirAndPollen: the subclass implements
 * setAirAndPollen, and getAirAndPollen reads the field back. The inflate and bindView overloads
 * work as in the holder bindings: default component when none is given, then
 * DataBindingUtil.inflate or ViewDataBinding.bind and a cast to this type.
 */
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

import com.wm.weather.accuapi.forecast.DailyForecastBean;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class ItemAirAndPollenBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setter. It stays null until setAirAndPollen is called.
   */
  @Bindable
  protected DailyForecastBean.AirAndPollenBean mAirAndPollen;

  @NonNull
  public final CustomTextView firstTextView;

  @NonNull
  public final CustomTextView secondTextView;

  /**
   * Only the two text views are passed in. The variable is not a constructor argument and starts
   * unset.
   */
  protected ItemAirAndPollenBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView firstTextView, CustomTextView secondTextView) {
    super(bindingComponent, root, localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Accepts null. How the value reaches the text views is decided by the implementing subclass.
   */
  public abstract void setAirAndPollen(@Nullable DailyForecastBean.AirAndPollenBean airAndPollen);

  @Nullable
  public DailyForecastBean.AirAndPollenBean getAirAndPollen() {
    // Returns the field as stored, which is null before any set call.
    return mAirAndPollen;
  }

  @NonNull
  public static ItemAirAndPollenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAirAndPollenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the new root stays detached and gets no
    // parent layout params.
    return (ItemAirAndPollenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_air_and_pollen, null, false, bindingComponent);
  }

  @NonNull
  public static ItemAirAndPollenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAirAndPollenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params, and attachToRoot decides whether the view is also
    // added to it.
    return (ItemAirAndPollenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_air_and_pollen, root, attachToRoot, bindingComponent);
  }

  public static ItemAirAndPollenBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAirAndPollenBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated item_air_and_pollen tree. The cast holds only if that layout id
    // maps to this binding type.
    return (ItemAirAndPollenBinding)bind(bindingComponent, view, R.layout.item_air_and_pollen);
  }
}

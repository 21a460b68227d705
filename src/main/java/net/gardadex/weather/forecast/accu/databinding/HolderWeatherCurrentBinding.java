/*
 * Exposes the views of the holder_weather_current layout as public final fields, together with one
 * bindable variable, currentCondition. Callers either read the fields to set views by hand or pass
 * a CurrentConditionModel to setCurrentCondition. That method is abstract here, and
 * HolderWeatherCurrentBindingImpl implements it by storing the model, marking the binding dirty
 * and requesting a rebind that writes the weather icon and description. The inflate overloads
 * default the component to DataBindingUtil.getDefaultComponent() and end in
 * DataBindingUtil.inflate with R.layout.holder_weather_current. bindView wraps an existing view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wm.weather.accuapi.current.CurrentConditionModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class HolderWeatherCurrentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnStyle;
  @NonNull
  public final ImageView alertImage;
  @NonNull
  public final ImageView goAlertImage;
  /**
   * weatherIcon and descText are the only views the subclass fills from currentCondition. The
   * other fields are left for callers to set.
   */
  @NonNull
  public final ImageView weatherIcon;
  @NonNull
  public final RelativeLayout alertLayout;
  @NonNull
  public final LinearLayout tempMinMaxLayout;
  @NonNull
  public final CustomTextView alertText;
  @NonNull
  public final CustomTextView maxTempText;
  @NonNull
  public final CustomTextView minTempText;
  @NonNull
  public final CustomTextView reelTempText;
  @NonNull
  public final CustomTextView tempText;
  @NonNull
  public final CustomTextView tempUnitText;
  @NonNull
  public final CustomTextView descText;
  /**
   * Set this through setCurrentCondition rather than directly. The setter is what marks the
   * binding dirty and requests a rebind, so a direct write would leave the views showing the old
   * model.
   */
  @Bindable
  protected CurrentConditionModel currentCondition;

  /**
   * The thirteen views must arrive in this order. The subclass casts each one from a slot index
   * that does not follow this order, so a reordering here must be matched there.
   */
  protected HolderWeatherCurrentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView btnStyle, ImageView alertImage, ImageView goAlertImage,
      ImageView weatherIcon, RelativeLayout alertLayout, LinearLayout tempMinMaxLayout,
      CustomTextView alertText, CustomTextView maxTempText, CustomTextView minTempText,
      CustomTextView reelTempText, CustomTextView tempText, CustomTextView tempUnitText,
      CustomTextView descText) {
    super(bindingComponent, root, localFieldCount);
    this.btnStyle = btnStyle;
    this.alertImage = alertImage;
    this.goAlertImage = goAlertImage;
    this.weatherIcon = weatherIcon;
    this.alertLayout = alertLayout;
    this.tempMinMaxLayout = tempMinMaxLayout;
    this.alertText = alertText;
    this.maxTempText = maxTempText;
    this.minTempText = minTempText;
    this.reelTempText = reelTempText;
    this.tempText = tempText;
    this.tempUnitText = tempUnitText;
    this.descText = descText;
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not applied. Use the four-argument overload when the parent is known.
    return DataBindingUtil
        .<HolderWeatherCurrentBinding>inflate(inflater, R.layout.holder_weather_current, null, false,
            bindingComponent);
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that both parent-aware paths go through one
    // DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderWeatherCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<HolderWeatherCurrentBinding>inflate(inflater, R.layout.holder_weather_current, root, attachToRoot,
            bindingComponent);
  }

  public static HolderWeatherCurrentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderWeatherCurrentBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from holder_weather_current, because bind chooses
    // the binding class by that layout id.
    return (HolderWeatherCurrentBinding)bind(bindingComponent, view, R.layout.holder_weather_current);
  }

  /**
   * Returns the model from the last setCurrentCondition call, or null if none has been made.
   */
  @Nullable
  public CurrentConditionModel getCurrentCondition() {
    return currentCondition;
  }

  /**
   * The subclass implementation stores the model, sets dirty bit 0x1, fires
   * notifyPropertyChanged(2) and requests a rebind. Null is accepted and leads to a default icon
   * lookup and a null description.
   */
  public abstract void setCurrentCondition(@Nullable CurrentConditionModel currentCondition);
}

/*
 * Abstract binding for the dialog_switch_city layout: it exposes the city text and the recycler
 * view, and it holds a bindable cancel callback. The inflate and bind overloads all resolve to
 * DataBindingUtil with R.layout.dialog_switch_city, using the default component when none is
 * given. Callers set the callback through setCallback, which the implementing binding defines;
 * getCallback only reads the protected field that the setter writes.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.setting.LocationSelectDialog;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class DialogSwitchCityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cityText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LocationSelectDialog.OnCancelClickListener callback;

  /**
   * localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected DialogSwitchCityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView cityText, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.cityText = cityText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSwitchCityBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSwitchCityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return DataBindingUtil.<DialogSwitchCityBinding>inflate(inflater, R.layout.dialog_switch_city, null, false, bindingComponent);
  }

  @NonNull
  public static DialogSwitchCityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSwitchCityBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Full form that the other inflate overloads lead to; root may be null, and attachToRoot
    // decides whether the view is added to it.
    return DataBindingUtil.<DialogSwitchCityBinding>inflate(inflater, R.layout.dialog_switch_city, root, attachToRoot, bindingComponent);
  }

  public static DialogSwitchCityBinding bindToView(@NonNull View view) {
    return bindToView(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSwitchCityBinding bindToView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from dialog_switch_city.
    return (DialogSwitchCityBinding)bind(bindingComponent, view, R.layout.dialog_switch_city);
  }

  /**
   * Abstract, so the implementation can store the value, set its dirty bit and request a rebind in
   * one call.
   */
  public abstract void setCallback(@Nullable LocationSelectDialog.OnCancelClickListener callback);

  @Nullable
  public LocationSelectDialog.OnCancelClickListener getCallback() {
    return callback;
  }
}

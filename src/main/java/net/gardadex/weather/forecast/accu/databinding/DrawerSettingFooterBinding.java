/*
 * Holds typed handles to the drawer_setting_footer layout: six clickable RelativeLayout rows, six
 * icons, two SwitchCompat controls, the LinearLayout root, and a bindable SettingActionListener.
 * The static inflate and bind overloads route to DataBindingUtil with that layout, using the
 * default component when none is given. A caller inflates or binds, then calls setListener. The
 * subclass's row click handlers call whichever listener is stored at the moment of the tap.
 * setListener is abstract, leaving storage and dirty tracking to DrawerSettingFooterBindingImpl.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;

public abstract class DrawerSettingFooterBinding extends ViewDataBinding {
  /**
   * The subclass's click handler reads this field on each row tap, so replacing it takes effect on
   * the next tap. While it is null, every row tap does nothing.
   */
  @Bindable
  protected DrawerSettingFragment.SettingActionListener mListener;

  @NonNull
  public final ImageView iconDailyWeather;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconPrivacyPolicy;

  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ImageView iconRemoveAd;

  @NonNull
  public final ImageView iconSettings;

  /**
   * Row clicks by slot: 1 notification (refresh), 2 daily weather (toggle), 3 remove ads (home
   * refresh), 4 rate, 5 privacy policy, 6 settings. The names do not follow the menu order.
   */
  @NonNull
  public final RelativeLayout rowItem2;

  @NonNull
  public final RelativeLayout rowItem1;

  @NonNull
  public final RelativeLayout rowItem5;

  @NonNull
  public final RelativeLayout rowItem4;

  @NonNull
  public final RelativeLayout rowItem3;

  /**
   * Slot 0 of the mapped array, which is the root view of the layout, exposed as a typed field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rowItem6;

  /**
   * Only the switch views are exposed here. No binding code shown sets their checked state or
   * listeners, so callers work with them directly.
   */
  @NonNull
  public final SwitchCompat switchDailyWeather;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * Fifteen views arrive already cast by the subclass. The parameters follow the field order here,
   * not the slot order (rowItem2 comes before rowItem1), so both sides must change together when a
   * view is added.
   */
  protected DrawerSettingFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconDailyWeather, ImageView iconNotification,
      ImageView iconPrivacyPolicy, ImageView iconRate, ImageView iconRemoveAd, ImageView iconSettings,
      RelativeLayout rowItem2, RelativeLayout rowItem1, RelativeLayout rowItem5,
      RelativeLayout rowItem4, RelativeLayout rowItem3, LinearLayout rootLayout,
      RelativeLayout rowItem6, SwitchCompat switchDailyWeather, SwitchCompat switchNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconDailyWeather = iconDailyWeather;
    this.iconNotification = iconNotification;
    this.iconPrivacyPolicy = iconPrivacyPolicy;
    this.iconRate = iconRate;
    this.iconRemoveAd = iconRemoveAd;
    this.iconSettings = iconSettings;
    this.rowItem2 = rowItem2;
    this.rowItem1 = rowItem1;
    this.rowItem5 = rowItem5;
    this.rowItem4 = rowItem4;
    this.rowItem3 = rowItem3;
    this.rootLayout = rootLayout;
    this.rowItem6 = rowItem6;
    this.switchDailyWeather = switchDailyWeather;
    this.switchNotification = switchNotification;
  }

  /**
   * Inflates without a parent and unattached, so the root gets no parent layout params.
   */
  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return DrawerSettingFooterBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DrawerSettingFooterBinding>inflate(inflater, R.layout.drawer_setting_footer, null, false, component);
  }

  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DrawerSettingFooterBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null, in which case attachToRoot has no effect.
   */
  @NonNull
  public static DrawerSettingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DrawerSettingFooterBinding>inflate(inflater, R.layout.drawer_setting_footer, root, attachToRoot, component);
  }

  /**
   * view must be the root of a drawer_setting_footer layout for the cast in the two-argument
   * overload to hold.
   */
  public static DrawerSettingFooterBinding bind(@NonNull View view) {
    return DrawerSettingFooterBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DrawerSettingFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DrawerSettingFooterBinding)bind(component, view, R.layout.drawer_setting_footer);
  }

  @Nullable
  public DrawerSettingFragment.SettingActionListener getListener() {
    return mListener;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and notifies property id 4.
   */
  public abstract void setListener(@Nullable DrawerSettingFragment.SettingActionListener listener);
}

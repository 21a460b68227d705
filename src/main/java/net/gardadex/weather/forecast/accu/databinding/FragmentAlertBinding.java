/*
 * Gives typed handles to the fragment_alert layout: four CustomTextViews (location, alertTitle,
 * alertSummary, alertDesc) and the plain View viewLine. The static inflate and bind overloads
 * route to DataBindingUtil with that layout, supplying the default component when none is passed.
 * FragmentAlertBindingImpl maps the views and passes them to the protected constructor.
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

public abstract class FragmentAlertBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView alertDesc;

  @NonNull
  public final CustomTextView alertSummary;

  @NonNull
  public final CustomTextView alertTitle;

  @NonNull
  public final CustomTextView location;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in field order, not slot order: location is slot 1, alertTitle slot 2,
   * alertSummary slot 3, viewLine slot 4 and alertDesc slot 5.
   */
  protected FragmentAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomTextView alertDesc, CustomTextView alertSummary,
      CustomTextView alertTitle, CustomTextView location, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDesc = alertDesc;
    this.alertSummary = alertSummary;
    this.alertTitle = alertTitle;
    this.location = location;
    this.viewLine = viewLine;
  }

  /**
   * Inflates with no parent and unattached, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentAlertBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAlertBinding>inflate(inflater, R.layout.fragment_alert, null, false, component);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return FragmentAlertBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null, in which case LayoutInflater ignores attachToRoot.
   */
  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAlertBinding>inflate(inflater, R.layout.fragment_alert, root, attachToRoot, component);
  }

  /**
   * The cast in the two-argument overload assumes view is the root of a fragment_alert layout.
   */
  public static FragmentAlertBinding bind(@NonNull View view) {
    return FragmentAlertBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentAlertBinding)bind(component, view, R.layout.fragment_alert);
  }
}

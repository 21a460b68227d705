/*
 * Abstract binding for the activity_alert layout that exposes its app bar, container and toolbar
 * as fields. Every static inflateBinding and bindToView overload ends in DataBindingUtil with
 * R.layout.activity_alert. Overloads without a component fall back to DataBindingUtil's default
 * component. DataBindingUtil creates the concrete instance that these factories return.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.gardadex.weather.forecast.accu.R;

public abstract class ActivityAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields from
   * it.
   */
  protected ActivityAlertBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, FrameLayout container, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAlertBinding inflateBinding(@NonNull LayoutInflater inflater) {
    // Uses the default component, so any instance binding adapters come from whatever component
    // was registered globally.
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout params declared on the XML root are not applied until
    // the caller adds the view to a parent.
    return DataBindingUtil.<ActivityAlertBinding>inflate(inflater, R.layout.activity_alert, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAlertBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; the binding is returned in
    // either case.
    return DataBindingUtil.<ActivityAlertBinding>inflate(inflater, R.layout.activity_alert, root, attachToRoot, bindingComponent);
  }

  public static ActivityAlertBinding bindToView(@NonNull View view) {
    return bindToView(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlertBinding bindToView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated; the cast holds only if that view was inflated from
    // activity_alert.
    return (ActivityAlertBinding)bind(bindingComponent, view, R.layout.activity_alert);
  }
}

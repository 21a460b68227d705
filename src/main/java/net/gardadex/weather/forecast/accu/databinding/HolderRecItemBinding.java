/*
 * Exposes the title and close views of the holder_rec_item layout as public final fields and
 * provides the ways to obtain a binding for it. HolderRecItemBindingImpl supplies the fields
 * through the constructor from mapped slots. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent() and end in DataBindingUtil.inflate with
 * R.layout.holder_rec_item. bindView wraps a view that already exists. No variables are declared,
 * so callers set the title and attach any click handling through the fields.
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

public abstract class HolderRecItemBinding extends ViewDataBinding {
  /**
   * closeButton is typed CustomTextView, so the btn_close view in the layout must be a
   * CustomTextView or the subclass cast fails.
   */
  @NonNull
  public final CustomTextView closeButton;
  @NonNull
  public final CustomTextView titleText;

  /**
   * closeButton comes before titleText, while the subclass takes them from slots 2 and 1. A change
   * to either side must keep the two in step.
   */
  protected HolderRecItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , CustomTextView closeButton, CustomTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose XML layout params are
    // not applied. Use the overload that takes a parent when one is known.
    return DataBindingUtil
        .<HolderRecItemBinding>inflate(inflater, R.layout.holder_rec_item, null, false,
            bindingComponent);
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that both parent-aware paths share one
    // DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<HolderRecItemBinding>inflate(inflater, R.layout.holder_rec_item, root, attachToRoot,
            bindingComponent);
  }

  public static HolderRecItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRecItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws if the view was not inflated from holder_rec_item, because bind chooses the
    // binding class by that layout id.
    return (HolderRecItemBinding)bind(bindingComponent, view, R.layout.holder_rec_item);
  }
}

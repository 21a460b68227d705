/*
 * Exposes the views of the holder_outdoor layout as public final fields and provides the ways to
 * obtain a binding for it. HolderOutdoorBindingImpl hands the fields to the constructor from its
 * mapped view array, so each one is fixed for the life of the binding. The inflate overloads
 * without a component default to DataBindingUtil.getDefaultComponent() and lead into
 * DataBindingUtil.inflate with R.layout.holder_outdoor. bindView does the same for an existing
 * view. The class declares no bindable variables, so callers set the title, value, descriptions
 * and progress directly through the fields.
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
import android.widget.FrameLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public abstract class HolderOutdoorBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgress arcProgress;
  @NonNull
  public final FrameLayout progressLayout;
  @NonNull
  public final CustomTextView descriptionText;
  @NonNull
  public final CustomTextView descriptionDetailText;
  @NonNull
  public final CustomTextView titleText;
  @NonNull
  public final CustomTextView valueText;

  /**
   * The order of the view parameters must match the casts in HolderOutdoorBindingImpl, which takes
   * each view from its own slot index and not in parameter order.
   */
  protected HolderOutdoorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ArcProgress arcProgress, FrameLayout progressLayout, CustomTextView descriptionText,
      CustomTextView descriptionDetailText, CustomTextView titleText, CustomTextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.arcProgress = arcProgress;
    this.progressLayout = progressLayout;
    this.descriptionText = descriptionText;
    this.descriptionDetailText = descriptionDetailText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and its XML layout
    // params are ignored. Use the root/attachToRoot overload when the parent is known.
    return DataBindingUtil
        .<HolderOutdoorBinding>inflate(inflater, R.layout.holder_outdoor, null, false,
            bindingComponent);
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both four-argument paths end in a single
    // DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<HolderOutdoorBinding>inflate(inflater, R.layout.holder_outdoor, root, attachToRoot,
            bindingComponent);
  }

  public static HolderOutdoorBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderOutdoorBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws if the view was not inflated from holder_outdoor, because bind chooses the
    // binding class by that layout id.
    return (HolderOutdoorBinding)bind(bindingComponent, view, R.layout.holder_outdoor);
  }
}

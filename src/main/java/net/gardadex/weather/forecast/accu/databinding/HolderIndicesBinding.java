/*
 * Provides the typed ways to get a data binding for the holder_indices layout. Each overload
 * without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and forwards to
 * the overload that takes one. Those overloads call DataBindingUtil.inflate with
 * R.layout.holder_indices, and bindView wraps a view that already exists. The class declares no
 * view fields and no variables, so callers reach child views through getRoot().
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

public abstract class HolderIndicesBinding extends ViewDataBinding {
  /**
   * localFieldCount is passed straight to ViewDataBinding, and HolderIndicesBindingImpl passes 0
   * because nothing in this layout is observed.
   */
  protected HolderIndicesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached view, and the root's XML layout
    // params are not resolved against any parent.
    return DataBindingUtil
        .<HolderIndicesBinding>inflate(inflater, R.layout.holder_indices, null, false,
            bindingComponent);
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<HolderIndicesBinding>inflate(inflater, R.layout.holder_indices, root, attachToRoot,
            bindingComponent);
  }

  public static HolderIndicesBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderIndicesBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from holder_indices, because bind chooses the
    // binding class by that layout id.
    return (HolderIndicesBinding)bind(bindingComponent, view, R.layout.holder_indices);
  }
}

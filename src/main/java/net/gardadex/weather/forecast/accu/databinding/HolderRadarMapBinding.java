/*
 * Exposes the title text and image views of the holder_radar_map layout as public final fields and
 * provides the ways to obtain a binding for it. HolderRadarMapBindingImpl supplies both fields
 * through the constructor from its mapped view array. The inflate overloads without a component
 * add DataBindingUtil.getDefaultComponent() and lead into DataBindingUtil.inflate with
 * R.layout.holder_radar_map. The bindView pair wraps a view that is already inflated. The class
 * has no bindable variables, so callers load the image and set the title directly through the
 * fields.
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
import net.gardadex.weather.forecast.accu.widget.RatioImageView;

public abstract class HolderRadarMapBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView radarMapImage;
  @NonNull
  public final CustomTextView titleText;

  /**
   * radarMapImage comes before titleText here, but the subclass takes them from slots 2 and 1, so
   * the argument order and the slot order differ.
   */
  protected HolderRadarMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RatioImageView radarMapImage, CustomTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.radarMapImage = radarMapImage;
    this.titleText = titleText;
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent with attachToRoot false yields a detached root whose XML layout params
    // are not applied. Use the four-argument overload when a parent exists.
    return DataBindingUtil
        .<HolderRadarMapBinding>inflate(inflater, R.layout.holder_radar_map, null, false,
            bindingComponent);
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that both parent-aware paths go through the same
    // DataBindingUtil.inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderRadarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil
        .<HolderRadarMapBinding>inflate(inflater, R.layout.holder_radar_map, root, attachToRoot,
            bindingComponent);
  }

  public static HolderRadarMapBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRadarMapBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast works only for a view inflated from holder_radar_map, because bind chooses the
    // binding class from that layout id.
    return (HolderRadarMapBinding)bind(bindingComponent, view, R.layout.holder_radar_map);
  }
}

/*
 * Concrete binding for holder_weather_sun_moon. The public constructor runs mapBindings over 5
 * slots, and the private one casts each slot to its view type and passes it up. After the root tag
 * is set, invalidateAll marks the binding dirty. executeBindings later clears that mark under the
 * object's lock, and no view is written because the layout carries no bound data.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HolderWeatherSunMoonBindingImpl extends HolderWeatherSunMoonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tv_title maps to slot 1, tv_moon_phase to 2, img_moon_phase to 3 and sun_moon_view to 4.
    // Slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_moon_phase, 2);
    sViewsWithIds.put(R.id.img_moon_phase, 3);
    sViewsWithIds.put(R.id.sun_moon_view, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HolderWeatherSunMoonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HolderWeatherSunMoonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters come in the order image, sun-moon view, phase text, title, so the slots are 3, 4,
    // 2 and 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (net.gardadex.weather.forecast.accu.widget.SunMoonRiseSetView) bindings[4]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The tag used while mapping is dropped. setRootTag then links the root view back to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flags become 0x1 instead of the all-ones initializer, and a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, because localFieldCount is 0, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock keeps this from racing with invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

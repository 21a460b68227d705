/*
 * Concrete binding for holder_weather_detail. A single mapBindings walk over 5 slots finds the
 * root and the four text views, and the constructor assigns them. Because the layout binds no
 * data, the lifecycle methods only manage mDirtyFlags. invalidateAll marks it and schedules a
 * rebind, hasPendingBindings tests it, and executeBindings clears it without touching any view.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HolderWeatherDetailBindingImpl extends HolderWeatherDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here are indexes into the array built by mapBindings: tv_title is 1,
    // tv_humidity 2, tv_uv 3 and tv_visibility 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_humidity, 2);
    sViewsWithIds.put(R.id.tv_uv, 3);
    sViewsWithIds.put(R.id.tv_visibility, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HolderWeatherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HolderWeatherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order is humidity, title, uv, visibility, so the slots are taken as 2, 1, 3, 4
    // rather than in sequence.
    super(bindingComponent, root, 0
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[3]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // After mapping, the root's temporary tag is removed and replaced by the binding reference
    // that setRootTag records.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, overriding the all-ones initializer, and schedules
    // executeBindings, which resets it to 0.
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
      // Any nonzero value, including the 0x1 set by invalidateAll, counts as pending.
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
    // localFieldCount is 0, so no observable field is ever registered and no change can require a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and the field zeroed under one lock, so an invalidateAll running at
    // the same time is either seen here or left pending for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

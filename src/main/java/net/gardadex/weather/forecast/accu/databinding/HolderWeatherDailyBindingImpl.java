/*
 * Builds the concrete binding for holder_weather_daily. mapBindings walks the inflated tree once
 * and the found views go to the base constructor. sViewsWithIds tells mapBindings which array slot
 * each view id fills, with slot 0 kept for the root LinearLayout. There are no variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, all under the lock on this. A rebind writes no view
 * property.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HolderWeatherDailyBindingImpl extends HolderWeatherDailyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slots in the bindings array. Every slot must stay below the
    // array size of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.btn_more, 2);
    sViewsWithIds.put(R.id.ly_future_forecast, 3);
    sViewsWithIds.put(R.id.tv_future_forecast, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HolderWeatherDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 6 slots: slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HolderWeatherDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: btnMore comes
    // from bindings[2] and tvTitle from bindings[1]. A localFieldCount of 0 means nothing is
    // observed.
    super(bindingComponent, root, 0
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[4]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped. setRootTag then stores this
    // binding on the root view so that DataBindingUtil.getBinding can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Field initializers run after super() returns, so mDirtyFlags goes from 0 to all ones. This
    // call then sets it to 0x1 and schedules the first pass.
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
    // No variable fields exist, so nothing is stored and every variableId gets true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags atomically with respect to invalidateAll, so hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for holder_weather_hourly. mapBindings fills a 4-slot array in one pass over
 * the view tree: slot 0 is the root LinearLayout and slots 1 to 3 come from sViewsWithIds. The
 * constructor hands these to the base class, tags the root and calls invalidateAll. Since nothing
 * is bound, mDirtyFlags is the only state, and executeBindings just clears it.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HolderWeatherHourlyBindingImpl extends HolderWeatherHourlyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // ly_title maps to slot 1, recycler_view to 2 and view_hours_chart to 3. These must agree with
    // the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_title, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.view_hours_chart, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HolderWeatherHourlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is one root slot plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HolderWeatherHourlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches parameter order: titleLayout is 1, recyclerView 2 and hoursChart 3.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (net.gardadex.weather.forecast.accu.widget.WeatherHoursChartView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the mapping tag from the root before setRootTag puts this binding in its place.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and requests the first rebind.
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
    // There is nothing to store, and every variableId is answered with true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroes the flags under the same lock invalidateAll uses, so a pending rebind is consumed
    // exactly once.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for holder_weather_wind. One mapBindings pass over 9 slots finds the root
 * LinearLayout and the eight views listed in sViewsWithIds. The private constructor casts each
 * slot by index into the base constructor's parameter order. Apart from that mapping, the class
 * only tracks mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without changing any view, since the layout binds no data.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class HolderWeatherWindBindingImpl extends HolderWeatherWindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots are: 1 tv_title, 2 and 3 the wind paths, 4 ly_wind_text, 5 tv_wind_direction, 6
    // tv_wind, 7 tv_wind_level, 8 tv_pressure.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.view_wind_path1, 2);
    sViewsWithIds.put(R.id.view_wind_path2, 3);
    sViewsWithIds.put(R.id.ly_wind_text, 4);
    sViewsWithIds.put(R.id.tv_wind_direction, 5);
    sViewsWithIds.put(R.id.tv_wind, 6);
    sViewsWithIds.put(R.id.tv_wind_level, 7);
    sViewsWithIds.put(R.id.tv_pressure, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HolderWeatherWindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight mapped ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HolderWeatherWindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The index for each parameter: windTextLayout 4, pressure 8, title 1, windSpeed 6 (tv_wind),
    // windDirection 5, windLevel 7, windPath1 2, windPath2 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[8]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[6]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[5]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root so that setRootTag can store this binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial value with 0x1 and schedules the first pass.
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
    // No observable field is registered, because localFieldCount is 0, so there is never a change
    // to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock shared with invalidateAll and hasPendingBindings.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

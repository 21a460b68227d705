/*
 * Binds the holder_outdoor layout. Its six views with ids, plus the root, are resolved into a
 * seven-slot array and passed to the parent's fields. The static sViewsWithIds table tells
 * mapBindings which slot each view id fills, and the private constructor casts each slot to its
 * field's type. The layout has no variables, so the single dirty bit is set at construction and by
 * invalidateAll, and executeBindings only clears it.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public class HolderOutdoorBindingImpl extends HolderOutdoorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 are assigned here, and slot 0 is left for the root, which the constructor reads
    // from bindings[0]. To add a view, add its id here and raise the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.ly_progress, 2);
    sViewsWithIds.put(R.id.arc_progress, 3);
    sViewsWithIds.put(R.id.tv_value, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
    sViewsWithIds.put(R.id.tv_desc_detail, 6);
  }
  /**
   * -1 sets every bit, so the binding reports pending work from the moment it is created.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;

  public HolderOutdoorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the root plus the six ids in sViewsWithIds. A smaller count would leave no slot for
    // index 6 (tv_desc_detail).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HolderOutdoorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, tv_title is mapped to 1, so bindings[1] becomes titleText, and arc_progress is
    // mapped to 3, so bindings[3] becomes arcProgress. The arguments follow the parent
    // constructor's order, not slot order.
    super(bindingComponent, root, 0
        , (ArcProgress) bindings[3]
        , (FrameLayout) bindings[2]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[4]
    );
    // The root is cast to LinearLayout, so a layout with any other root element would throw
    // ClassCastException here.
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as set, but nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this class uses, and it is the one executeBindings clears.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost between
    // the two steps.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}

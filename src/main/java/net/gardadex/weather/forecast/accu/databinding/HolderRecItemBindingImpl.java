/*
 * Binds the holder_rec_item layout by mapping its root and two views with ids into a three-slot
 * array. The private constructor casts the slots into closeButton and titleText. The layout has no
 * variables, so the single dirty bit is set on construction and by invalidateAll, and
 * executeBindings only clears it.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.widget.CustomTextView;

public class HolderRecItemBindingImpl extends HolderRecItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // tv_title takes slot 1 and btn_close takes slot 2. Slot 0 belongs to the root, read as
    // bindings[0] in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;
  /**
   * -1 sets every bit, so the binding reports pending work before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  public HolderRecItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root plus the two mapped ids. Raise it together with any new sViewsWithIds entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HolderRecItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] (btn_close) becomes closeButton and bindings[1] (tv_title) becomes titleText, in
    // the parent constructor's parameter order.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[1]
    );
    // The root is cast to LinearLayout, so the layout's root element must be one.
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
    // Every id is reported as set, but no value is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is this class's only flag, so assigning it also drops any other bits left over from
      // the initial -1.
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
    // The flags are read and cleared together under the lock, so a rebind request that arrives
    // meanwhile waits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for fragment_alert. One mapBindings pass finds the ScrollView root and five
 * id'd views, and the private constructor casts each slot to its field. The only runtime state is
 * a dirty bit. With no variables or expressions, executeBindings clears that bit and touches no
 * view, so this class never sets text on the alert views.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class FragmentAlertBindingImpl extends FragmentAlertBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, and the five ids take slots 1 to 5; for example, R.id.tv_alert_desc is
   * slot 5 and becomes alertDesc.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_location, 1);
    sViewsWithIds.put(R.id.tv_alert_title, 2);
    sViewsWithIds.put(R.id.tv_alert_summary, 3);
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.tv_alert_desc, 5);
  }
  // views
  @NonNull
  private final android.widget.ScrollView rootLayout;

  public FragmentAlertBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus five id slots; it must grow if a higher slot is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[5]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[3]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[2]
        , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    // The root is cast to ScrollView, so this cast throws if the layout's root element becomes
    // another type.
    this.rootLayout = (android.widget.ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough to make hasPendingBindings return true until the scheduled
        // executeBindings clears it.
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
    // Nothing is stored and every id gives true, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

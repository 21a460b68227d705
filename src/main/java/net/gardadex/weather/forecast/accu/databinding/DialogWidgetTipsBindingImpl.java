/*
 * Concrete binding for dialog_widget_tips. One mapBindings pass collects the root RelativeLayout
 * and nine id'd views into an array, and the private constructor casts each slot to its field.
 * There are no variables, so the only state is a dirty bit: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class DialogWidgetTipsBindingImpl extends DialogWidgetTipsBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, and the ids fill slots 1 to 9; for example, R.id.ly_desc1 is
   * slot 2 and becomes layoutDesc1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.ly_desc1, 2);
    sViewsWithIds.put(R.id.widget_tips1, 3);
    sViewsWithIds.put(R.id.widget_text1, 4);
    sViewsWithIds.put(R.id.ly_desc2, 5);
    sViewsWithIds.put(R.id.widget_tips2, 6);
    sViewsWithIds.put(R.id.widget_text2, 7);
    sViewsWithIds.put(R.id.btn_ok, 8);
    sViewsWithIds.put(R.id.widget_video, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public DialogWidgetTipsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root slot 0 plus the nine ids in slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogWidgetTipsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (net.gardadex.weather.forecast.accu.widget.TextureVideoView) bindings[9]
        );
    // Slot 0 holds the root RelativeLayout. Its tag is cleared here, and the root view is then
    // tagged with this binding.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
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
    // Returns true from construction until executeBindings first runs, and again after each
    // invalidateAll until the next pass.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flags under the same lock as invalidateAll, so the read and the reset
    // happen as one step. The copied value is not used further, because there are no expressions.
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

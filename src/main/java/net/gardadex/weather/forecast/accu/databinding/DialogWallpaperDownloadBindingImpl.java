/*
 * Concrete binding for dialog_wallpaper_download. It finds the root and four id'd views in one
 * mapBindings pass, casts them into the parent's fields, and then keeps a single dirty bit. The
 * layout has no variables or expressions, so executeBindings only clears that bit and a rebind
 * changes no view.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class DialogWallpaperDownloadBindingImpl extends DialogWallpaperDownloadBinding  {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
   * LinearLayout, so the ids take slots 1 to 4; for example, R.id.btn_morph is slot 4 and becomes
   * btnMorph.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.eco_gallery, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.btn_apply, 3);
    sViewsWithIds.put(R.id.btn_morph, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  /**
   * 5 is the array size: the root at slot 0 plus the four ids at slots 1 to 4. A higher slot in
   * sViewsWithIds would need this raised.
   */
  public DialogWallpaperDownloadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogWallpaperDownloadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.dd.morphingbutton.impl.LinearProgressButton) bindings[4]
        , (com.lib.WGallery) bindings[1]
        , (com.lib.CircleIndicator) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root layout once mapping is done; setRootTag then tags the root view
    // with this binding, so DataBindingUtil.getBinding on it returns this object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every pending bit with the single 0x1 bit; requestRebind then schedules
        // executeBindings, which clears the bit again.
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
    // The layout declares no variables, so nothing is stored and any id yields true.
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

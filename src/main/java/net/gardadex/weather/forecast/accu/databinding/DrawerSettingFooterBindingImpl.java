/*
 * Concrete binding for drawer_setting_footer that turns taps on six rows into
 * SettingActionListener calls. The constructor maps fifteen slots, clears the tags on the rows and
 * root, creates one ClickListener per row with its row number, and calls invalidateAll. The first
 * executeBindings pass sees bit 0x2 and attaches those handlers. Each tap then returns through
 * onItemClick with the row number, which picks the listener method. setListener sets bit 0x1,
 * which executeBindings never tests; a listener set later still works because onItemClick reads
 * mListener at tap time.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.listener.ClickListener;

public class DrawerSettingFooterBindingImpl extends DrawerSettingFooterBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the icons and switches are placed by id, in slots 7 to 14. The rows (slots 1 to 6) and
   * the root (slot 0) are placed by mapBindings without an id entry, and their tags are cleared
   * after mapping.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon_notification, 7);
    sViewsWithIds.put(R.id.switch_notification, 8);
    sViewsWithIds.put(R.id.icon_daily_weather, 9);
    sViewsWithIds.put(R.id.switch_daily_weather, 10);
    sViewsWithIds.put(R.id.icon_remove_ad, 11);
    sViewsWithIds.put(R.id.icon_rate, 12);
    sViewsWithIds.put(R.id.icon_privacy_policy, 13);
    sViewsWithIds.put(R.id.icon_settings, 14);
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Each handler field is a ClickListener built with this object and its row number, so a single
   * onItemClick serves all six rows.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public DrawerSettingFooterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 covers slot 0 for the root, slots 1 to 6 for the rows, and slots 7 to 14 for the icons
    // and switches.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DrawerSettingFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.support.v7.widget.SwitchCompat) bindings[10]
        , (android.support.v7.widget.SwitchCompat) bindings[8]
        );
    // Clears the tags that located these views during mapping, so getTag on them returns null
    // afterwards.
    this.rowItem2.setTag(null);
    this.rowItem1.setTag(null);
    this.rowItem5.setTag(null);
    this.rowItem4.setTag(null);
    this.rowItem3.setTag(null);
    this.rootLayout.setTag(null);
    this.rowItem6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new ClickListener(this, 3);
    // Each handler is created once and reused. Its number is the item that onItemClick switches
    // on; for example, the handler built with 3 goes on rowItem3 and calls onHomeRefreshClicked.
    mCallback1 = new ClickListener(this, 1);
    mCallback5 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 4);
    mCallback6 = new ClickListener(this, 6);
    mCallback2 = new ClickListener(this, 2);
    // Sets bit 0x2, so the first binding pass attaches the row click handlers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, because that bit alone drives attaching the handlers, and no expression
        // depends on the listener value.
        mDirtyFlags = 0x2L;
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
    // Any id other than 4 leaves state unchanged and returns false. A value of the wrong type for
    // id 4 throws ClassCastException at the cast.
    boolean variableSet = true;
        // 4 is the id of the listener variable
        if (4 == variableId) {
            setListener((net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment.SettingActionListener) variable);
        }
        else {
            variableSet = false;
        }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment.SettingActionListener Listener) {
    // notifyPropertyChanged(4) tells observers that the listener changed. requestRebind then
    // schedules a pass in which bit 0x1 alone changes no view.
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The local copy is not used in this pass; the listener matters only at tap time.
    net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment.SettingActionListener listener = mListener;

    // Bit 0x2 is set only by invalidateAll, so the handlers are attached on the first pass and not
    // re-set on each setListener.
    if ((dirtyFlags & 0x2L) != 0) {
            rowItem2.setOnClickListener(mCallback2);
            rowItem1.setOnClickListener(mCallback1);
            rowItem5.setOnClickListener(mCallback5);
            rowItem4.setOnClickListener(mCallback4);
            rowItem3.setOnClickListener(mCallback3);
            rowItem6.setOnClickListener(mCallback6);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final void onItemClick(int item, android.view.View view) {
    // The listener is read once per tap, and each case checks it for null, so taps with no
    // listener are ignored. An item outside 1 to 6 matches no case and does nothing.
    net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment.SettingActionListener listener = mListener;
    boolean hasListener;
    switch(item) {
        case 3:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onHomeRefreshClicked();
            }
            break;
        }
        case 1:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onRefreshClicked();
            }
            break;
        }
        case 5:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onPrivacyPolicyClicked();
            }
            break;
        }
        case 4:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onRateClicked();
            }
            break;
        }
        case 6:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onSettingsClicked();
            }
            break;
        }
        case 2:    {
            hasListener = (listener) != (null);
            if (hasListener) {
                listener.onToggleClicked();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
    flag mapping end*/
}

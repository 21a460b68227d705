/*
 * Binds the settings screen layout. mapBindings locates twelve views from the inflated root, and
 * this class keeps the five row containers itself. Each row's click is wired to a ClickListener
 * built with a source id, and onItemClick uses that id to pick one SettingActionListener method.
 * Setting the listener only stores it and raises bit 0x1. The click listeners are attached only on
 * the full rebind marked by bit 0x2, which invalidateAll schedules from the constructor. Because
 * onItemClick reads mSettingListener at click time, a listener set later takes effect without
 * reattaching anything.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements net.gardadex.weather.forecast.accu.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that mapBindings fills; slots 6 to 11
        // become the six TextViews passed to the superclass, while slots 0 to 5 are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_temperature_unit, 6);
        sViewsWithIds.put(R.id.tv_wind_unit, 7);
        sViewsWithIds.put(R.id.tv_pressure_unit, 8);
        sViewsWithIds.put(R.id.tv_visibility_unit, 9);
        sViewsWithIds.put(R.id.tv_location_name, 10);
        sViewsWithIds.put(R.id.tv_version, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 through 11, covering the root, the five rows and the six
        // id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable object is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clear the tag that mapBindings read to locate this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids 1 to 5 follow the order of mboundView1 to mboundView5 in executeBindings and
        // the cases in onItemClick; changing one side without the other sends clicks to the wrong
        // action.
        mCallback1 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        mCallback2 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 2);
        mCallback3 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 3);
        mCallback4 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 4);
        mCallback5 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 5);
        // Schedules the first binding pass; without it the rows would never receive their click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial all-ones value with 0x2, the only bit
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x1 after setSettingListener, means a pass has been
            // requested since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of settingListener; any other id returns false so the caller knows
        // this layout does not declare it.
        if (4 == variableId) {
            setSettingListener((net.gardadex.weather.forecast.accu.ui.setting.SettingFragment.SettingActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingListener(@Nullable net.gardadex.weather.forecast.accu.ui.setting.SettingFragment.SettingActionListener settingListener) {
        this.mSettingListener = settingListener;
        synchronized(this) {
            // Bit 0x1 alone never makes executeBindings change a view, since it tests only 0x2;
            // the new listener is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a setter running during the pass sets a fresh bit
            // and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and all
        // five rows get listeners; after only setSettingListener the flags are 0x1, 0x1 & 0x2 is
        // 0, and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the null check and the call in the chosen case use the same
        // listener.
        net.gardadex.weather.forecast.accu.ui.setting.SettingFragment.SettingActionListener settingListener = mSettingListener;
        // Ids 1 to 5 map to temperature, wind, pressure, visibility and location; any other id
        // does nothing, and a null listener makes the click a no-op.
        switch(sourceId) {
            case 1: {
                if (settingListener != null) {
                    settingListener.onTemperatureClicked();
                }
                break;
            }
            case 2: {
                if (settingListener != null) {
                    settingListener.onWindClicked();
                }
                break;
            }
            case 3: {
                if (settingListener != null) {
                    settingListener.onPressureClicked();
                }
                break;
            }
            case 4: {
                if (settingListener != null) {
                    settingListener.onVisibilityClicked();
                }
                break;
            }
            case 5: {
                if (settingListener != null) {
                    settingListener.onLocationClicked();
                }
                break;
            }
        }
    }
}

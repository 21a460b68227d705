/*
 * Binds the weather briefing layout and wires two click areas to a NavigationListener. It maps the
 * inflated view tree into thirteen slots and passes the views to ActivityWeatherBriefingBinding.
 * Setting the listener through setViewModel or setVariable only marks a dirty flag and requests a
 * rebind. executeBindings attaches the click listeners only in a pass where the flag set by
 * invalidateAll is present. Each click reaches onItemClick with the source id given to its
 * ClickListener, and the listener is read from mViewModel at that moment, so one swapped in later
 * is used without reattaching anything.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.listener.ClickListener;

public class BriefWeatherBindingImpl extends ActivityWeatherBriefingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 12 are views found by id. Slot 0 is the root, and slots 1 and 2 are views the
        // mapper finds by their binding tags, which is why only those three have their tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.ly_container, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_feel_temp, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.ly_alarm, 9);
        sViewsWithIds.put(R.id.tv_alarm, 10);
        sViewsWithIds.put(R.id.weather_tips, 11);
        sViewsWithIds.put(R.id.ly_ad_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BriefWeatherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-entry array using sViewsWithIds. The private
        // constructor then casts each slot to its view type, so a layout whose views have other
        // types fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BriefWeatherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.gardadex.weather.forecast.accu.widget.AnimatedImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[10]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[8]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the binding markers left by the layout comes before setRootTag, which ties root
        // to this binding.
        this.bgImage.setTag(null);
        this.bodyLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 2);
        mCallback1 = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value and leaves only
                // bit 0x2, the bit executeBindings checks before setting click listeners.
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
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity.NavigationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity.NavigationListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, but executeBindings never tests it, so this
            // call does not reattach listeners; clicks read the new value directly.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding keeps its bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity.NavigationListener viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // A pass triggered only by setViewModel, with flags 0x1, skips this block.
            this.bgImage.setOnClickListener(mCallback1);
            this.bodyLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity.NavigationListener viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // With no listener set, the click does nothing instead of throwing
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSettingsSelected();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHomeSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Data binding for the dark radar fragment layout: it maps 19 views into the base class's fields
 * and connects them to one RadarListener variable. The constructor creates four listener stubs,
 * each with an item id (1 menu, 2 back, 3 map, 4 radio group). The first executeBindings attaches
 * these stubs to the views. A click or a check calls onItemClick or onItemChecked, and these read
 * the current listener at that moment. Setting the listener therefore needs no re-attaching, and a
 * null listener makes events do nothing.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds fragment_weather_radar_darysky to a RadarListener, forwarding clicks and radio checks to
 * it by item id.
 */
public class RadarDarkSkyFragmentBindingImpl extends RadarDarkSkyFragmentBinding implements net.gardadex.weather.forecast.accu.listener.CheckedChangeListener.CheckedChangeCallback, net.gardadex.weather.forecast.accu.listener.ClickListener.ClickCallback {

    /**
     * There are no included layouts, so this is set to null in the static block.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 18, after the five tagged views in slots 0 to 4. That
        // is why mapBindings gets 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.map_container, 5);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.loading_view, 6);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.menu_container, 7);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_cloud_cover, 8);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_dew_point, 9);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_feels_like, 10);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_humidity, 11);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_ozone, 12);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_precipitation, 13);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_pressure, 14);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_temperature, 15);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_uv_index, 16);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_wind_gust, 17);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.item_wind_speed, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener menuClickListener;
    /**
     * The radio group's stub passes the group and the checked id straight to the listener.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final android.view.View.OnClickListener mapClickListener;
    /**
     * This stub is attached to ivLogo, so the logo works as the back control.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    // bit 0x1: listener, 0x2: one-time listener setup
    private long mDirtyFlags = -1;

    /**
     * Slots 0 to 18 are filled from the layout, and the constructor casts each slot to its view
     * type.
     */
    public RadarDarkSkyFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RadarDarkSkyFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, hence 0. The buttons A to K are slots 8 to 18, in the
        // alphabetical order of their ids.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // mapBindings finds views through their binding tags; the tags are cleared once those
        // views are stored.
        this.ivLogo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.frameContainer.setTag(null);
        this.linearContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.menuClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        this.checkedChangeListener = new net.gardadex.weather.forecast.accu.listener.CheckedChangeListener(this, 4);
        this.mapClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 3);
        this.backClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 2);
        // This sets only bit 0x2, so the first executeBindings attaches every stub.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the listener; any other id returns false and stores nothing.
        if (4 == variableId) {
            setListener((net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener Listener) {
        // The field is written before the flag, so a stub called from now on already sees the new
        // listener.
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings does nothing for that bit
            // alone.
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 matches the id handled in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener = this.listener;
        // Only the setup bit attaches stubs. A later setListener sets just 0x1, for example, and
        // leaves the attached stubs in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivLogo.setOnClickListener(this.backClickListener);
            // A null InverseBindingListener means the checked state is not written back to any
            // variable.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, this.checkedChangeListener, (android.databinding.InverseBindingListener)null);
            this.frameContainer.setOnClickListener(this.mapClickListener);
            this.linearContainer.setOnClickListener(this.menuClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to only the setup bit, dropping any pending 0x1, because
                // attaching the stubs covers the listener too.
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

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int itemId, android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 map to menu, back and map; any other id is ignored.
        switch(itemId) {
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener = this.listener;



                // The listener is read into a local, so a concurrent setListener(null) cannot null
                // it between the check and the call.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMenuClicked();
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener = this.listener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackClicked();
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener = this.listener;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMapClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one checked stub exists, so itemId is not examined.
     */
    @Override
    public final void onItemChecked(int itemId, android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment.RadarListener listener = this.listener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // callbackArg_1 is the checked button's view id, taken from the group's checked-change
            // callback.
            listener.onRadioChecked(callbackArg_0, callbackArg_1);
        }
    }
}

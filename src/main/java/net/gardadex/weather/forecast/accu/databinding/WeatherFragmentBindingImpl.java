/*
 * Concrete binding for the main weather screen. It maps 17 views, wires four click callbacks and
 * one pull-to-refresh callback back to this instance, and keeps a SwipeRefreshLayout in two-way
 * sync with an ObservableBoolean. setRefreshing registers the observable in local field slot 0, so
 * its changes arrive through onFieldChange and set bit 0x1. executeBindings then pushes the value
 * into the swipe layout, while inverseListener copies the layout's state back into the observable.
 * Clicks and refreshes land in onItemClick and onItemRefresh, which forward to the current
 * WeatherActionListener if one is set.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class WeatherFragmentBindingImpl extends WeatherBinding  implements net.gardadex.weather.forecast.accu.listener.ClickListener.ClickCallback, net.gardadex.weather.forecast.accu.listener.RefreshListener.RefreshCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 6–16. Slots 0–5 are views found by tag, which is why mapBindings is
        // asked for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_bg, 6);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.img_blur, 7);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.ly_bg_blur, 8);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.ly_top_bar, 9);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.app_bar_layout, 10);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.toolbar, 11);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.toolbar_shadow, 12);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.ly_location_time, 13);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.tv_location, 14);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.tc_time, 15);
        sViewsWithIds.put(net.gardadex.weather.forecast.accu.R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBackground;
    @NonNull
    private final android.widget.ImageView ivBlur;
    @NonNull
    private final android.widget.ImageView ivMenu;
    // listeners
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final android.view.View.OnClickListener menuClickListener;
    @Nullable
    private final android.view.View.OnClickListener locationClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inverseListener = new android.databinding.InverseBindingListener() {
        // Runs when the swipe layout reports a change. If no observable is set yet, the state is
        // dropped. Setting the observable re-enters onFieldChange, which sets bit 0x1 and
        // schedules another bindRefreshing with the same value.
        @Override
        public void onChange() {
            // pushes the swipe layout's refreshing state back into the observable
            boolean callbackArg_0 = net.gardadex.weather.forecast.accu.bindingadapter.SwipeRefreshBindingAdapters.getRefreshing(swipeRefresh);
            // refreshing
            android.databinding.ObservableBoolean refreshing = WeatherFragmentBindingImpl.this.refreshing;
            // refreshing != null
            boolean refreshingJavaLangObjectNull = false;



            refreshingJavaLangObjectNull = (refreshing) != (null);
            if (refreshingJavaLangObjectNull) {




                refreshing.set(((boolean) (callbackArg_0)));
            }
        }
    };
    // bit 0x1: refreshing, 0x2: click listener, 0x4: one-time listener setup
    private long mDirtyFlags = -1;

    public WeatherFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the single observable slot used by setRefreshing. The
     * SwipeRefreshLayout comes from slot 5 and an ImageView from slot 4, both found by tag. Slots
     * 1–3 fill the private image fields below.
     */
    private WeatherFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[5]
            , (net.gardadex.weather.forecast.accu.widget.CustomTextClock) bindings[15]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[12]
            , (net.gardadex.weather.forecast.accu.widget.TopCityTextView) bindings[14]
            );
        // Views found by tag have their tags cleared before setRootTag stores this binding on the
        // root.
        this.imageBackground.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.ivBlur = (android.widget.ImageView) bindings[2];
        this.ivBlur.setTag(null);
        this.ivMenu = (android.widget.ImageView) bindings[3];
        this.ivMenu.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new net.gardadex.weather.forecast.accu.listener.RefreshListener(this, 5);
        this.menuClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 3);
        this.locationClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 4);
        this.backClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 1);
        this.shareClickListener = new net.gardadex.weather.forecast.accu.listener.ClickListener(this, 2);
        // Leaves only bit 0x4 set, which also passes the 0x5 mask. The first pass therefore both
        // wires the listeners and applies the refreshing value.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 takes the click listener and id 5 the refreshing observable, matching the ids each
        // setter notifies. Any other id returns false.
        if (4 == variableId) {
            setClickListener((net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener) variable);
        }
        else if (5 == variableId) {
            setRefreshing((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshing(@Nullable android.databinding.ObservableBoolean Refreshing) {
        // Moves observation from any previous observable to this one, or drops it for null, before
        // storing the field. Later set() calls on the new object then mark this binding dirty.
        updateRegistration(0, Refreshing);
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener ClickListener) {
        // Only stores the listener and sets its bit. No view needs rebinding because the callbacks
        // read the field at event time.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean reports from set(). Any other id
     * returns false, so no rebind follows.
     */
    private boolean onObservableChanged(android.databinding.ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;
        android.databinding.ObservableBoolean refreshing = this.refreshing;

        boolean refreshingGet = false;
        // The 0x5 mask covers a changed observable (0x1) and the first pass (0x4). For example,
        // after refreshing.set(true) the flags are 0x1: 0x1 & 0x5 is nonzero, so the value is
        // read, while 0x1 & 0x4 is 0, so listeners are not reattached. A null observable leaves
        // refreshingGet false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (refreshing != null) {
                    // read Refreshing.get()
                    refreshingGet = refreshing.get();
                }
        }
        // Runs after invalidateAll. Bit 0x2 on its own reaches neither this block nor the next.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageBackground.setOnClickListener(this.locationClickListener);
            this.ivBackground.setOnClickListener(this.backClickListener);
            this.ivBlur.setOnClickListener(this.shareClickListener);
            this.ivMenu.setOnClickListener(this.menuClickListener);
            // The adapter receives both the refresh callback and inverseListener, the two routes
            // by which events leave the swipe layout.
            net.gardadex.weather.forecast.accu.bindingadapter.SwipeRefreshBindingAdapters.bindOnRefreshListener(this.swipeRefresh, this.refreshListener, inverseListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            net.gardadex.weather.forecast.accu.bindingadapter.SwipeRefreshBindingAdapters.bindRefreshing(this.swipeRefresh, refreshingGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding pending bits 0x1 and 0x2. The 0x1 work still
                // runs because 0x4 also satisfies the 0x5 mask.
                mDirtyFlags = 0x4L;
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
        // Each case copies clickListener into a local before the null check, so a concurrent null
        // assignment cannot fall between the check and the call. Ids other than 1–4 do nothing.
        switch(itemId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onMainFragmentAction();
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onSearchClicked();
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onThemeClicked();
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onLocationClicked();
                }
                break;
            }
        }
    }
    /**
     * itemId is ignored because this binding creates a single RefreshListener. With no click
     * listener set, the refresh gesture goes nowhere.
     */
    @Override
    public final void onItemRefresh(int itemId) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        net.gardadex.weather.forecast.accu.ui.main.WeatherFragment.WeatherActionListener clickListener = this.clickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onRefreshClicked();
        }
    }
}

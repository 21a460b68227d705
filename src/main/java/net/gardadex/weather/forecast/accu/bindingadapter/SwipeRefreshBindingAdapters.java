/*
 * Two-way data binding for the refreshing state of a SwipeRefreshLayout. A swipe runs one combined
 * listener, which calls the bound refresh callback and then signals refreshingAttrChanged, after
 * which binding reads the new value back through getRefreshing. bindRefreshing pushes model
 * changes to the view only when they differ, so the two directions do not keep triggering each
 * other.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.adapters.ListenerUtil;
import android.support.v4.widget.SwipeRefreshLayout;

import net.gardadex.weather.forecast.accu.R;

@InverseBindingMethods(
        @InverseBindingMethod(type = SwipeRefreshLayout.class, attribute = "refreshing", method = "isRefreshing", event = "refreshingAttrChanged"))
public class SwipeRefreshBindingAdapters {

    /**
     * requireAll = false lets a layout set either attribute alone; the missing one arrives as
     * null, and notifyRefresh skips it.
     */
    @BindingAdapter(value = {"onRefreshListener", "refreshingAttrChanged"}, requireAll = false)
    public static void bindOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                                             InverseBindingListener refreshingAttrChange) {
        
        SwipeRefreshLayout.OnRefreshListener listener = () -> notifyRefresh(onRefreshListener, refreshingAttrChange);

        // trackListener stores the new wrapper under the on_refresh_listener view tag and returns
        // the wrapper stored by the previous call, if any.
        SwipeRefreshLayout.OnRefreshListener oldValue = ListenerUtil.trackListener(view, listener, R.id.on_refresh_listener);
    
        if (oldValue != null) {
            view.setOnRefreshListener(null);
        }
        
        // SwipeRefreshLayout keeps a single refresh listener, so this call replaces any earlier
        // wrapper.
        view.setOnRefreshListener(listener);
    }
    
    /**
     * Runs on each swipe gesture. The outer callback runs before the inverse-binding notice, so
     * any change that callback makes to the refreshing state comes before binding reads it back.
     */
    private static void notifyRefresh(SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                                      InverseBindingListener refreshingAttrChange) {
        // Forward the refresh event to the bound listener
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        // Notify the inverse binding that "refreshing" changed
        if (refreshingAttrChange != null) {
            refreshingAttrChange.onChange();
        }
    }

    @BindingAdapter("refreshing")
    public static void bindRefreshing(SwipeRefreshLayout view, boolean refreshing) {
        // Only update the view's state if it has changed
        if (refreshing != view.isRefreshing()) {
            view.setRefreshing(refreshing);
        }
    }

    @InverseBindingAdapter(attribute = "refreshing", event = "refreshingAttrChanged")
    public static boolean getRefreshing(SwipeRefreshLayout view) {
        return view.isRefreshing();
    }
}

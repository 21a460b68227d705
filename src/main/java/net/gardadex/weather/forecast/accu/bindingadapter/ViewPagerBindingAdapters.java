/*
 * Two-way data binding for ViewPager: attribute-to-setter mappings plus a composite page-change
 * listener. bindOnPageListeners builds one OnPageChangeListener that passes each event to
 * whichever of the three listener interfaces was bound. On page selection it also fires
 * currentPageAttrChanged, so binding reads the new page through getCurrentPage. The previous
 * composite is kept in a view tag and removed before the new one is added, because ViewPager holds
 * a list of listeners rather than a single one.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import net.gardadex.weather.forecast.accu.R;

/**
 * android:currentPage maps to setCurrentItem; this is the forward half of the two-way attribute
 * whose reverse half is getCurrentPage.
 */
@BindingMethods({
        @BindingMethod(type = ViewPager.class,
                attribute = "android:offscreenPageLimit", method = "setOffscreenPageLimit"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:adapter", method = "setAdapter"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:currentPage", method = "setCurrentItem")
})
public final class ViewPagerBindingAdapters {

    // The class only holds static members and annotations; the throwing constructor blocks
    // instantiation, even by reflection.
    private ViewPagerBindingAdapters() {
        throw new UnsupportedOperationException();
    }

    @InverseBindingAdapter(attribute = "android:currentPage", event = "android:currentPageAttrChanged")
    public static int getCurrentPage(@NonNull ViewPager viewPager) {
        return viewPager.getCurrentItem();
    }

    // requireAll = false lets a layout bind any subset of the four attributes; each one that is
    // left out arrives as null.
    @BindingAdapter(value = {"android:onPageScrolled", "android:onPageSelected", "android:onPageScrollStateChanged",
            "android:currentPageAttrChanged"}, requireAll = false)
    public static void bindOnPageListeners(@NonNull ViewPager viewPager,
                                           PageScrolledListener pageScrolledListener,
                                           PageSelectedListener pageSelectedListener,
                                           PageScrollStateListener pageScrollStateListener,
                                           InverseBindingListener pageChange) {
        ViewPager.OnPageChangeListener newValue;
        // When nothing is bound, newValue stays null, so the old listener is removed and no new
        // one is added.
        if (pageScrolledListener == null && pageSelectedListener == null && pageScrollStateListener == null && pageChange == null) {
            newValue = null;
        } else {
            newValue = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    if (pageScrolledListener != null) {
                        pageScrolledListener.onPageScrolled(position,offset,offsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (pageSelectedListener != null) {
                        pageSelectedListener.onPageSelected(position);
                    }
                    // Only a page selection fires the inverse listener. Scroll progress and
                    // scroll-state changes never update currentPage.
                    if (pageChange != null) {
                        pageChange.onChange();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (pageScrollStateListener != null) {
                        pageScrollStateListener.onPageScrollStateChanged(state);
                    }
                }
            };
        }
        // The tag returns the listener this method added on the previous rebind, so repeated
        // bindings replace listeners instead of piling them up.
        ViewPager.OnPageChangeListener oldValue = ListenerUtil.trackListener(viewPager, newValue, R.id.page_change_listener);
        if (oldValue != null) {
            viewPager.removeOnPageChangeListener(oldValue);
        }
        if (newValue != null) {
            viewPager.addOnPageChangeListener(newValue);
        }
    }

    // Separate single-method interfaces, so a layout can bind each page event to its own lambda or
    // method reference.
    public interface PageScrolledListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public interface PageScrollStateListener {
        void onPageScrollStateChanged(int state);
    }
}

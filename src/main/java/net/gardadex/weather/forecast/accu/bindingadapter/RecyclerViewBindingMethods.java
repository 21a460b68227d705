/*
 * Lets layouts bind android:nestedScrollingEnabled on a RecyclerView by mapping it to
 * setNestedScrollingEnabled; the empty class only carries the annotation.
 */
package net.gardadex.weather.forecast.accu.bindingadapter;

import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.support.v7.widget.RecyclerView;

@BindingMethods({
        @BindingMethod(type = RecyclerView.class,
                attribute = "android:nestedScrollingEnabled",
                method = "setNestedScrollingEnabled")
})
public class RecyclerViewBindingMethods {
}

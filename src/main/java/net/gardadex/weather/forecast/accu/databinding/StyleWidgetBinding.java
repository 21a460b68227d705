/*
 * Abstract data-binding class for a layout whose only named child is a RecyclerView.
 * StyleWidgetBindingImpl finds that view and passes it to the constructor, which keeps it in a
 * public final field for callers.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class StyleWidgetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected StyleWidgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

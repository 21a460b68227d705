/*
 * RecyclerView view holder wrapping a data binding. The binding's root is the item view, and the
 * binding stays reachable for rebinding.
 */
package net.gardadex.weather.forecast.accu.ui.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public DataBindingViewHolder(T binding){
        super(binding.getRoot());
        this.binding = binding;
    }
}

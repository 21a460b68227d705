/*
 * Shows LocationModel entries as data-bound rows through BaseDiffAdapter. Each row's binding holds
 * its location, and a row click passes that location to the listener. Both diff checks return
 * false, so DiffUtil matches no rows: a new list removes every old row and inserts every new one
 * rather than moving or updating any.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ItemTopCityBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;

public class TopCityAdapter extends BaseDiffAdapter<LocationModel, ItemTopCityBinding>{

    /**
     * May be null; onItemClick checks it before use.
     */
    private final ItemClickListener<LocationModel> listener;

    public TopCityAdapter(ItemClickListener<LocationModel> listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ItemTopCityBinding createBinding(ViewGroup parent) {
        return inflateItem(parent);
    }

    @Override
    protected void bindItem(ItemTopCityBinding binding, LocationModel item) {
        bindLocation(binding,item);
    }

    protected void bindLocation(ItemTopCityBinding binding,LocationModel item){
        binding.setLocation(item);
    }
    /**
     * Reads the location from the binding at click time, so a recycled row reports the item it
     * currently shows.
     */
    private void onItemClick(ItemTopCityBinding binding,View view){
        if(listener != null && binding.getLocation() != null){
            listener.onItemClicked(binding.getLocation());
        }
    }

    protected boolean isSameItem(LocationModel oldItem,LocationModel newItem){
        return false;
    }

    /**
     * Delegates to isSameContent, which always returns false, so no old row is ever treated as the
     * same as a new one.
     */
    @Override
    protected boolean areItemsTheSame(LocationModel oldItem, LocationModel newItem) {
        return isSameContent(oldItem,newItem);
    }

    protected boolean isSameContent(LocationModel oldItem,LocationModel newItem){
        return false;
    }

    @Override
    protected boolean areContentsTheSame(LocationModel oldItem, LocationModel newItem) {
        return isSameItem(oldItem,newItem);
    }

    @NonNull
    protected ItemTopCityBinding inflateItem(ViewGroup parent){
        ItemTopCityBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_top_city,parent,false);

        // Set once per created view, not on each bind.
        binding.getRoot().setOnClickListener((v)-> this.onItemClick(binding,v));

        return binding;
    }
}

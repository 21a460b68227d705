/*
 * Shows saved cities in a RecyclerView, with row 0 reserved for the current-location entry (kind
 * 0) and each row's current weather looked up by location key. submitList forces a kind-0 entry to
 * the front. setCurrentLocation replaces that row in both the shown list and the last submitted
 * list. setCondition caches a CurrentWeather per key and refreshes the matching row, and
 * bindCityItem reads that cache together with the chosen temperature unit. Row and delete clicks
 * go to the OnCityClickListener, which is dropped once the adapter leaves its RecyclerView.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ItemCitySelectBinding;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.model.CurrentWeather;
import net.gardadex.weather.forecast.accu.model.LocationInfo;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;

@Deprecated
public class CityListAdapter extends BaseDiffAdapter<LocationInfo,ItemCitySelectBinding> {
    /**
     * Set to null in onDetachedFromRecyclerView; both click handlers check for null, so clicks
     * after detach do nothing.
     */
    private OnCityClickListener listener;
    /**
     * Weather per location key. The current-location row, whose key is empty, is looked up under
     * AppSettings.getLastLocal instead.
     */
    private Map<String,CurrentWeather> conditionsByKey;
    /**
     * Same list object that submitList hands to the diff, so an edit here reaches the list that
     * becomes items when the diff is published.
     */
    private List<LocationInfo> cities;

    private @TempUnit
    int temperatureUnit;

    /**
     * Starts with one blank placeholder so row 0 exists before any list arrives, and
     * setCurrentLocation has a row to fill.
     */
    public CityListAdapter(OnCityClickListener clicklistener) {
        this.listener = clicklistener;
        this.items = new ArrayList<>();
        this.items.add(new LocationInfo());
        conditionsByKey = new ArrayMap<>();
    }

    /**
     * Linear search by key that falls back to 0, the current-location row. For keys [null, "a",
     * "b"], "b" gives 2, while "z" or a null key gives 0.
     */
    private int findPositionByKey(String key){
        if(this.items == null)return 0;
        if(key == null)return 0;
        for (int i = 0; i < items.size(); i++) {
            if(key.equals(items.get(i).key)){
                return i;
            }
        }
        return 0;
    }

    public void setCondition(CurrentConditionModel condition){
        if(condition == null)return;
        // A later condition for the same key replaces the earlier one.
        this.conditionsByKey.put(condition.getLocationKey(),new CurrentWeather(condition));
        notifyItemChanged(findPositionByKey(condition.getLocationKey()));

    }

    /**
     * Replaces row 0 in both lists: items for what is on screen now, and cities for a diff that
     * may still publish that list later.
     */
    public void setCurrentLocation(LocationModel currentLocation){
        if(items != null && !items.isEmpty()) {
            this.items.set(0, new LocationInfo(currentLocation));
        }
        if(cities != null){
            cities.set(0,new LocationInfo(currentLocation));
        }
        this.notifyItemChanged(0);
    }

    @Override
    public void submitList(List<LocationInfo> locations) {
        // A null or empty input becomes a one-placeholder list. The empty case adds to the
        // caller's own list.
        if(locations == null){
            locations = new ArrayList<>();
        }
        if(locations.isEmpty()){
            locations.add(new LocationInfo());
        }
        LocationInfo firstItem = locations.get(0);
        // 第一项必须是当前定位
        if(firstItem.kind != 0){
            // A list that doesn't start with the current location gets a blank one inserted in
            // front, e.g. [A(kind 1), B] becomes [blank, A, B].
            firstItem = new LocationInfo();
            locations.add(0,firstItem);
        }
        // A nameless first entry is swapped for the row 0 now shown, so an already resolved
        // current location isn't replaced by a blank one.
        if(this.items != null && StringUtils.isEmpty(firstItem.name)){
            locations.set(0,this.items.get(0));
        }
        this.cities = locations;
        super.submitList(locations);
    }

    /**
     * Rebinds every row so all temperatures are redrawn in the new unit.
     */
    public void setTemperatureUnit(@TempUnit int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
        notifyDataSetChanged();
    }

    /**
     * Identity check delegates to isSameContent: either both rows are kind 0, or their keys are
     * equal.
     */
    @Override
    protected boolean areItemsTheSame(LocationInfo oldItem, LocationInfo newItem) {
        return isSameContent(oldItem,newItem);
    }

    /**
     * Always false. Through areContentsTheSame, every row that DiffUtil matches is still rebound
     * on each diff.
     */
    protected boolean isSameItem(LocationInfo oldItem,LocationInfo newItem){
        return false;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected boolean areContentsTheSame(LocationInfo oldItem, LocationInfo newItem) {
        return isSameItem(oldItem,newItem);
    }

    protected boolean isSameContent(LocationInfo oldItem,LocationInfo newItem){
        // Any two kind-0 rows count as the same row whatever their keys, so the current-location
        // row keeps its place when the location changes.
        if(oldItem.kind == 0 && oldItem.kind == newItem.kind){
            return true;
        }
        return ObjectUtils.equals(oldItem.key, newItem.key);
    }

    @NonNull
    protected ItemCitySelectBinding inflateCityItem(ViewGroup parent){
        // Inflated without attaching to parent; RecyclerView adds the view itself.
        ItemCitySelectBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_select,parent,false);

        // Listeners are set once per created view and read binding.getCity() at click time, so a
        // recycled view reports the city it shows now.
        binding.getRoot().setOnClickListener((v)-> this.onRowClick(binding,v));
        binding.btnDelete.setOnClickListener((v)-> this.onDeleteClick(binding,v));

        return binding;
    }

    private void onRowClick(ItemCitySelectBinding binding,View view){
        if(binding.getCity() != null && listener != null){
            listener.onItemClicked(binding.getCity());
            // Rebinds all rows so the selection state worked out in bindCityItem is read again.
            notifyDataSetChanged();
        }
    }
    private void onDeleteClick(ItemCitySelectBinding binding,View view){
        if(binding.getCity() != null && listener != null){
            // Nothing is refreshed here; the row stays until a new list is submitted.
            listener.onCityDeleted(binding.getCity());

        }
    }
    @Override
    @NonNull
    protected ItemCitySelectBinding createBinding(ViewGroup parent) {
        return inflateCityItem(parent);
    }

    @Override
    protected void bindItem(ItemCitySelectBinding binding, LocationInfo item) {
        bindCityItem(binding,item);
    }

    /**
     * Fills name, admin area, weather and the kind-specific button, then the selected state. Each
     * field is set on every path because views are recycled.
     */
    protected void bindCityItem(ItemCitySelectBinding binding,LocationInfo item){

        binding.setCity(item);

        binding.tvCity.setText(item.name);
        // The admin name is wrapped in brackets, e.g. "(X)".
        binding.tvAdmin.setText("("+item.adminName+")");
        binding.tvAdmin.setVisibility(View.VISIBLE);
        CurrentWeather condition = null;


        // The current-location row has no key, so its weather is read under the last stored local
        // key.
        if(StringUtils.isEmpty(item.key)){
            condition = conditionsByKey.get(AppSettings.getLastLocal(binding.getRoot().getContext()));
        }else{
            condition = conditionsByKey.get(item.key);
        }
        if(condition != null){
            // The temperature is rounded and joined with the description: 21.6 °C gives "22°, "
            // followed by the weather text.
            if(temperatureUnit == TempUnit.CELSIUS){
                binding.tvTemp.setText(String.format("%s°, %s",Math.round(condition.getTempC()) ,condition.getWeatherDesc()));
            }else{
                binding.tvTemp.setText(String.format("%s°, %s",Math.round(condition.getTempF()) ,condition.getWeatherDesc()));
            }
        }else{
            // Cleared so a recycled view doesn't keep another city's temperature.
            binding.tvTemp.setText("");
        }
        // The current-location row can't be deleted: its button is disabled with a refresh icon.
        // Until it has a name it shows the loading text with no admin line.
        if(item.kind == 0){
            binding.btnDelete.setEnabled(false);
            binding.divider.setVisibility(View.GONE);
            binding.btnDelete.setImageResource(R.drawable.refresh_location);
            if(StringUtils.isEmpty(item.name)){
                binding.tvCity.setText(binding.getRoot().getContext().getText(R.string.loc_loading));
                binding.tvAdmin.setText("");
                binding.tvAdmin.setVisibility(View.GONE);
            }
        }else{
            binding.divider.setVisibility(View.VISIBLE);
            binding.btnDelete.setEnabled(true);
            binding.btnDelete.setImageResource(R.drawable.delete_location);
        }




        // The kind-0 row is selected when no current location is stored. A kind-1 row is selected
        // when its key equals the stored one. Every other row is cleared.
        if(StringUtils.isEmpty(AppSettings.getInstance().getCurrentLocation()) && item.kind == 0){
            binding.getRoot().setSelected(true);
        }else if(item.kind == 1 && item.key.equals(AppSettings.getInstance().getCurrentLocation())
        ){
            binding.getRoot().setSelected(true);
        }else{
            binding.getRoot().setSelected(false);
        }

    }

    /**
     * Adds a delete callback to the plain item-click callback.
     */
    public interface OnCityClickListener extends ItemClickListener<LocationInfo>{
        void onCityDeleted(LocationInfo city);
    }

    /**
     * Drops the listener so this adapter no longer holds it once off the RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.listener = null;
    }
}

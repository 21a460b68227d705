/*
 * Shows the first forecast day's air and pollen entries as a diffed list. The daily forecast
 * LiveData feeds onResourceChanged. That method keeps the first day's entries and calls the
 * inherited refreshIfShown. refreshIfShown runs onRefresh now or once the holder is started.
 * onRefresh submits the stored list to AirPollenAdapter. The adapter matches rows by name and
 * rebinds a row only when its category or value changed.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.AirAndPollenBinding;
import net.gardadex.weather.forecast.accu.databinding.ItemAirAndPollenBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;

public class AirPollenHolder extends BindingHolder<AirAndPollenBinding> {

    private AirPollenAdapter adapter;
    /**
     * Holds the entries of the first day only; stays null until a forecast with at least one day
     * arrives.
     */
    private List<DailyForecastBean.AirAndPollenBean> airPollenList;

    public AirPollenHolder(WeatherViewModel viewModel, AirAndPollenBinding binding) {
        super(viewModel, binding);
        initRecyclerView();
        observeData();
    }


    private void onResourceChanged(@NonNull Resource<DailyForecastModel> data) {
        // An ERROR status has no case, so it changes nothing and the last shown list stays.
        switch (data.status) {
            case SUCCESS:
            case LOADING:
                // With no days, the previous list is kept, but a refresh is still requested and
                // resubmits it.
                if (data.data != null && data.data.dailyForecasts != null && !data.data.dailyForecasts.isEmpty()) {
                    airPollenList = data.data.dailyForecasts.get(0).getAirAndPollen();
                }
                refreshIfShown();
                break;

        }
    }

    private void initRecyclerView() {
        // Turning off nested scrolling leaves scroll gestures to the enclosing scrolling parent
        // instead of this inner list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Separates items with the white_line drawable at size 1.
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.white_line)
                .size(1)
                .build());
        adapter = new AirPollenAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void observeData() {
        viewModel.getDailyForecast().observe(this, this::onResourceChanged);
    }

    @Override
    protected void onRefresh() {
        // May submit null when no forecast has arrived yet.
        adapter.submitList(airPollenList);
    }

    /**
     * Diffs entries so that only changed rows are rebound when a new forecast arrives.
     */
    private final static class AirPollenAdapter extends BaseDiffAdapter<DailyForecastBean.AirAndPollenBean, ItemAirAndPollenBinding> {

        @NonNull
        @Override
        protected ItemAirAndPollenBinding createBinding(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_air_and_pollen, parent, false);
        }

        @Override
        protected boolean areItemsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // Two entries are the same row when their names are equal; the name acts as the row
            // identity.
            return ObjectUtils.equals(oldItem.getName(), newItem.getName());
        }

        @Override
        protected boolean areContentsTheSame(DailyForecastBean.AirAndPollenBean oldItem, DailyForecastBean.AirAndPollenBean newItem) {
            // A row is rebound when either its category or its value differs, e.g. same name with
            // value 3 then 5.
            return ObjectUtils.equals(oldItem.getCategory(), newItem.getCategory())
                    && ObjectUtils.equals(oldItem.getValue(), newItem.getValue());
        }

        @Override
        protected void bindItem(ItemAirAndPollenBinding binding, DailyForecastBean.AirAndPollenBean item) {
            binding.setAirAndPollen(item);
        }
    }
}

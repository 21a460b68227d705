/*
 * Renders the hourly forecast as a horizontally scrolling list of hour items, with a temperature
 * chart sized to the same width beneath it. The constructor wires the RecyclerView and adapter,
 * then subscribes to the view model's hourly forecast. Each update stores the list and requests a
 * refresh. onRefresh pushes the time zone and list into the adapter, sizes the chart at 58dp per
 * hour and gives it the same list. A scroll listener shifts the chart by the list's horizontal
 * offset so columns and items stay aligned.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;

import java.util.List;
import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderWeatherHourlyBinding;
import net.gardadex.weather.forecast.accu.databinding.HourlyForecastItemBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.DataBindingViewHolder;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class HourlyCard extends BindingHolder<HolderWeatherHourlyBinding> {

    /**
     * Latest list from a SUCCESS or LOADING update; null if that resource carried no data, in
     * which case onRefresh returns early.
     */
    private List<HourlyForecastModel> hours;
    /**
     * Created in setupList and reused for every refresh.
     */
    private HourlyAdapter adapter;

    public HourlyCard(WeatherViewModel viewModel,
                      HolderWeatherHourlyBinding binding) {
        super(viewModel, binding);

        // setupList must run before observeData, because an observer that fires at once reaches
        // onRefresh, which uses adapter.
        setupList();
        observeData();
    }

    private static void onHourSelected(HourlyForecastModel hour) {
        // clicks on an hour are ignored
    }

    /**
     * Errors and other statuses are ignored, so the last list stays shown. There is no emptiness
     * check: an empty list is stored and leads to a zero-width chart.
     */
    private void onHourlyChanged(Resource<List<HourlyForecastModel>> dResource) {
        if (dResource == null) {
            return;
        }
        switch (dResource.status) {
            case SUCCESS:
            case LOADING:
                hours = dResource.data;
                refreshIfShown();
                break;
            default:
                break;
        }
    }

    /**
     * One 58dp column per hour, converted to pixels. Example: if 58dp converts to 116 px, 24 hours
     * give 2784 px. Zero items give width 0.
     */
    private int calcItemWidth(int items) {
        if (items == 0) {
            return 0;
        }
        return DisplayUtils.dpToPx(itemView.getContext(), 58.0F) * items;
    }

    private void setupList() {
        adapter = new HourlyAdapter(HourlyCard::onHourSelected);

        binding.titleLayout.setFocusableInTouchMode(true);
        binding.titleLayout.requestFocus();
        // Disabling nested scrolling stops the list from passing its scroll on to an enclosing
        // scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // The chart is translated by minus the total offset rather than by dx, so its position
        // depends only on where the list is now. Example: after scrolling 300 px right the chart
        // sits at translationX -300.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int x = binding.recyclerView.computeHorizontalScrollOffset();
                binding.hoursChart.setTranslationX(-x);
            }
        });
    }

    private void observeData() {
        viewModel.getHourlyForecast().observe(this, this::onHourlyChanged);
    }

    @Override
    protected final void onRefresh() {
        if (hours == null) {
            return;
        }
        // Set before submitList so items bound for the new list read the current zone; when the
        // view model has none, the adapter keeps its earlier zone, which starts as null.
        if (viewModel.getTimeZone() != null)
            adapter.setTimeZone(viewModel.getTimeZone().toTimeZone());
        adapter.submitList(hours);

        int chartWidth = calcItemWidth(hours.size());
        // The same params object is changed and set back so the new width takes effect.
        ViewGroup.LayoutParams params = binding.hoursChart.getLayoutParams();
        params.width = chartWidth;
        binding.hoursChart.setLayoutParams(params);

        // Any unit other than Celsius is charted as Fahrenheit.
        if (AppSettings.getTempUnit(getContext()) == TempUnit.CELSIUS) {
            binding.hoursChart.setTempUnit(TempUnit.CELSIUS);
        } else {
            binding.hoursChart.setTempUnit(TempUnit.FAHRENHEIT);
        }

        binding.hoursChart.setData(hours);
    }

    /**
     * Supplies BaseDiffAdapter with binding creation, item binding and the two diff checks. It
     * also starts each item's animated icon when the item is attached to the window and stops it
     * when detached.
     */
    private static class HourlyAdapter extends BaseDiffAdapter {

        /**
         * Nulled when the adapter leaves its RecyclerView; onItemClick checks for null before
         * calling it.
         */
        private ItemClickListener<HourlyForecastModel> clickListener;
        private TimeZone timeZone; // time zone of the shown location

        public HourlyAdapter(ItemClickListener<HourlyForecastModel> clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * The casts assume every holder this adapter sees wraps an hour item binding, which holds
         * as long as createBinding only returns those.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            onItemAttached((DataBindingViewHolder<HourlyForecastItemBinding>) holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            onItemDetached((DataBindingViewHolder<HourlyForecastItemBinding>) holder);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            this.clickListener = null;
        }

        /**
         * The base attach handling runs first, then the icon animation restarts for the view
         * coming on screen.
         */
        public void onItemAttached(@NonNull DataBindingViewHolder<HourlyForecastItemBinding> holder) {
            super.onViewAttachedToWindow(holder);
            holder.binding.imgAnimatedIcon.playAnimation();
        }

        public void onItemDetached(@NonNull DataBindingViewHolder<HourlyForecastItemBinding> holder) {
            super.onViewDetachedFromWindow(holder);
            holder.binding.imgAnimatedIcon.stopAnimation();
        }


        /**
         * Called when the binding is updated
         */
        @Override
        protected void bindItem(ViewDataBinding binding, Object item) {
            bindItem((HourlyForecastItemBinding) binding, (HourlyForecastModel) item);
        }

        /**
         * The icon is chosen from the weather icon code and the day/night flag. The time zone is
         * read at bind time, so only items bound after setTimeZone show the new zone. Exceptions
         * are printed, and the item keeps whatever was set before the failure.
         */
        protected void bindItem(HourlyForecastItemBinding binding, HourlyForecastModel model) {
            try {
                binding.imgAnimatedIcon.setImageResource(WeatherIcons.getIconRes(model.getWeatherIcon(), model.isDaylight()));
                binding.imgAnimatedIcon.playAnimation();
                binding.setHourlyForecast(model);
                binding.setTimeZone(timeZone);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        @NonNull
        protected ViewDataBinding createBinding(ViewGroup parent) {
            return inflateHourItem(parent);
        }

        /**
         * Called when the new item needs to be displayed
         */
        @NonNull
        protected HourlyForecastItemBinding inflateHourItem(ViewGroup parent) {
            // Inflated with attachToParent false because the RecyclerView adds the view itself.
            // The click listener reads the model from the binding at click time, so a recycled
            // view reports the hour it currently shows.
            HourlyForecastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_hourly_forest, parent, false);
            binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));
            return binding;
        }

        public void setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
        }

        private void onItemClick(HourlyForecastItemBinding binding,
                                 View view) {
            HourlyForecastModel hour = binding.getHourlyForecast();
            if (clickListener != null && hour != null) {
                clickListener.onItemClicked(hour);
            }
        }

        /**
         * Item identity and content checks delegate to the typed helpers below.
         */
        @Override
        protected boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameHour((HourlyForecastModel) oldItem, (HourlyForecastModel) newItem);
        }

        @Override
        protected boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameContent((HourlyForecastModel) oldItem, (HourlyForecastModel) newItem);
        }

        @Override
        public void submitList(List list) {
            super.submitList(list);
        }

        /**
         * Reporting contents as different makes the diff mark every matched item as changed.
         */
        protected boolean isSameContent(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            // contents are always treated as changed
            return false;
        }

        /**
         * Two hours count as the same item when ObjectUtils.equals holds for the whole models.
         */
        protected boolean isSameHour(HourlyForecastModel oldItem, HourlyForecastModel newItem) {
            return ObjectUtils.equals(oldItem, newItem);
        }
    }
}

/*
 * Adapter for the daily forecast rows. Each row shows the weekday, or the today label for the
 * first item, and min/max temperatures in the stored unit setting. It also shows an animated
 * weather icon, which plays on bind and on attach and stops on detach. A row click hands the
 * forecast bound to that row to the listener. setTimeZone stores the zone and rebinds every row so
 * weekday labels follow it.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.forecast.DailyForecastBean;

import java.util.Locale;
import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DailyForecastItemBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.common.BaseDiffAdapter;
import net.gardadex.weather.forecast.accu.ui.common.DataBindingViewHolder;
import net.gardadex.weather.forecast.accu.ui.common.ItemClickListener;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class DailyForecastAdapter extends BaseDiffAdapter<DailyForecastBean, DailyForecastItemBinding> {

    private static final String TAG = "DailyItemWeatherAdapter";


    /**
     * Dropped in onDetachedFromRecyclerView, after which clicks are ignored.
     */
    private ItemClickListener<DailyForecastBean> clickListener;
    private TimeZone timeZone;

    public DailyForecastAdapter(ItemClickListener<DailyForecastBean> clickListener) {
        this.clickListener = clickListener;
    }

    private void onItemClick(DailyForecastItemBinding binding, View view) {
        if (clickListener != null) {
            // A row that has not been bound yet has no forecast and reports nothing.
            if (binding.getDailyForecast() != null) {
                clickListener.onItemClicked(binding.getDailyForecast());
            }
        }
    }

    @NonNull
    @Override
    protected DailyForecastItemBinding createBinding(ViewGroup parent) {
        DailyForecastItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_daily_forecast, parent, false);

        // The item is read from the binding at click time, so a recycled row reports the item it
        // currently shows.
        binding.getRoot().setOnClickListener(view -> onItemClick(binding, view));

        return binding;
    }

    @Override
    protected boolean areItemsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        // With every pair reported as different, each submit treats every row as removed and
        // inserted rather than updated in place.
        return false;
    }

    @Override
    protected boolean areContentsTheSame(DailyForecastBean oldItem, DailyForecastBean newItem) {
        return false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        clickListener = null;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        // A full rebind is needed because the weekday text of every row depends on the zone.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(DailyForecastItemBinding binding, DailyForecastBean item) {
        //日期
        try{
            // A row whose item equals the first list item gets the today label. If get(0) throws,
            // e.g. on an empty list, the catch below falls back to the weekday.
            if (item.equals(items.get(0))) {
                binding.tvWeek.setText(R.string.contellation_today);
            } else {
                binding.tvWeek.setText(DateFormatter.formatWeekDay(item.getEpochDateMillis(), timeZone));
            }
        }catch (Exception e){
            e.printStackTrace();
            binding.tvWeek.setText(DateFormatter.formatWeekDay(item.getEpochDateMillis(), timeZone));
        }

        //最低温 - 最高温
        if (AppSettings.getTempUnit(binding.getRoot().getContext()) == TempUnit.CELSIUS) {
            // Min comes first, e.g. min 12 and max 21 give "12° / 21 °".
            binding.tvTempMaxMin.setText(String.format(Locale.getDefault(), "%d° / %d °", item.getTempMinC(), item.getTempMaxC()));
        } else {
            binding.tvTempMaxMin.setText(String.format(Locale.getDefault(), "%d° / %d °", item.getTempMinF(), item.getTempMaxF()));
        }

        //加载天气图标
        binding.imgAnimatedIcon.setImageResource(WeatherIcons.getIconRes(item.getDayIcon(), true));
        // Started here as well as on attach, so a rebound visible row also animates.
        binding.imgAnimatedIcon.playAnimation();

        binding.setTimeZone(timeZone);
        binding.setDailyForecast(item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Both window callbacks go through the public helpers below, which keep the base behaviour
        // and add the icon animation.
        onHolderAttached((DataBindingViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        onHolderDetached((DataBindingViewHolder) holder);
    }

    public void onHolderAttached(@NonNull DataBindingViewHolder<DailyForecastItemBinding> holder) {
        // Calls the base attach handling before restarting the icon animation.
        super.onViewAttachedToWindow(holder);
        holder.binding.imgAnimatedIcon.playAnimation();
    }

    public void onHolderDetached(@NonNull DataBindingViewHolder<DailyForecastItemBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the animation once the row leaves the window.
        holder.binding.imgAnimatedIcon.stopAnimation();
    }
}

/*
 * Shows the daily forecast card: up to 9 day rows, the headline text and a "more" link. Forecast
 * emissions store the model and its headline, then call refreshIfShown. onRefresh first passes the
 * time zone to the adapter, then submits the leading days, then shows or hides the headline.
 * Clicking the link opens the full forecast screen. Clicking a day opens the detail screen at that
 * day's index in the full list.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderWeatherDailyBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivity;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;

public class DailyOverviewHolder extends BindingHolder<HolderWeatherDailyBinding> {

    private DailyForecastAdapter adapter;
    private DailyForecastModel forecast;

    /**
     * Kept separately from forecast but always taken from the same emission.
     */
    private DailyForecastModel.Headline headline;

    public DailyOverviewHolder(WeatherViewModel viewModel, HolderWeatherDailyBinding binding) {
        super(viewModel, binding);
        initViews();
        observeForecast();
    }

    private void onMoreClicked(View view) {
        DailyForecastActivity.start(getContext(), viewModel.getLocation().getValue());
    }

    private void onDayClicked(DailyForecastBean item) {
        // The adapter shows a prefix of forecast.dailyForecasts, so indexOf matches the row
        // position. If forecast was replaced since the row was bound, the result may be -1.
        DailyDetailActivity.start(getContext(), forecast, viewModel.getLocation().getValue(), forecast.dailyForecasts.indexOf(item));
    }

    private void onForecastChanged(Resource<DailyForecastModel> data) {
        if (data != null) {
            switch (data.status) {
                case SUCCESS:
                case LOADING:
                    // Null data keeps the previous forecast and does not refresh.
                    if (data.data != null) {
                        forecast = data.data;
                        headline = data.data.headline;
                        refreshIfShown();
                    }
                    break;
            }
        }
    }

    private void initViews() {
        // setFlags leaves only underline set, so anti-aliasing is switched back on next.
        binding.btnMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.btnMore.getPaint().setAntiAlias(true);
        binding.btnMore.setOnClickListener(this::onMoreClicked);

        binding.recyclerView.setNestedScrollingEnabled(false);
        // Dividers between days use the xuxian1 drawable at size 1.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .drawable(R.drawable.xuxian1)
                .size(1)
                .build());
        adapter = new DailyForecastAdapter(this::onDayClicked);
        binding.recyclerView.setAdapter(adapter);
    }

    private void observeForecast() {
        viewModel.getDailyForecast().observe(this, this::onForecastChanged);
    }

    @Override
    protected void onRefresh() {
        if (forecast == null) {
            return;
        }
        //更新时区
        if (viewModel.getTimeZone() != null) {
            adapter.setTimeZone(viewModel.getTimeZone().toTimeZone());
        }

        //最多显示9天天气
        if (forecast.dailyForecasts != null) {
            // For example, 15 days shows 9 and 5 days shows all 5.
            int size = Math.min(9, forecast.dailyForecasts.size());
            // subList is a view of the model's list, not a copy.
            adapter.submitList(forecast.dailyForecasts.subList(0, size));
        }

        // The headline section is hidden when there is no headline or its text is empty.
        if (headline != null && !TextUtils.isEmpty(headline.getText())) {
            binding.tvFutureForecast.setText(headline.getText());
            binding.lyFutureForecast.setVisibility(View.VISIBLE);
        } else {
            binding.lyFutureForecast.setVisibility(View.GONE);
        }
    }

}

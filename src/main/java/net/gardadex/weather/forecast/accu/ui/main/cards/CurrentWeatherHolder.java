/*
 * Fills the top card with the current temperature, the feels-like temperature, the unit letter and
 * today's max and min. It also shows an alert banner and a theme button. Current conditions go
 * through refreshIfShown, so they wait until the card is started. Daily forecast updates write max
 * and min straight away through updateTemperatures. Alert updates show or hide the banner
 * immediately. onRefresh calls updateTemperatures again so max and min follow a unit change.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderWeatherCurrentBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.model.Status;
import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.ImageLoader;

public class CurrentWeatherHolder extends BindingHolder<HolderWeatherCurrentBinding> {

    private CurrentConditionModel currentCondition;
    private DailyForecastBean todayForecast;
    private AlertModel alert;

    public CurrentWeatherHolder(WeatherViewModel viewModel, HolderWeatherCurrentBinding binding) {
        super(viewModel, binding);
        observeViewModel();
        // The lambda uses the constructor's viewModel argument, not the field, so the click still
        // works after destroyLifecycle nulls the field.
        binding.alertLayout.setOnClickListener(view -> openAlerts(viewModel, view));
        binding.btnStyle.setOnClickListener(this::onThemeClicked);
        // The theme icon is loaded once, at construction.
        loadThemeIcon();
    }

    private void onThemeClicked(View view) {
        ThemeStyleActivity.start(getContext());
    }

    private void onAlertChanged(@NonNull Resource<AlertModel> resource) {
        // Any status other than SUCCESS, including LOADING, hides the banner and clears alert, so
        // the alert screen may receive null.
        if (resource.status == Status.SUCCESS && resource.data != null) {
            alert = resource.data;
            //如果有Alert, 则显示
            binding.alertLayout.setVisibility(View.VISIBLE);
            binding.alertText.setText(alert.descriptionString());

            // Logged on every successful alert emission, including repeats of the same alert.
            Analytics.logEvent("展示Alert");
        } else {
            binding.alertLayout.setVisibility(View.GONE);
            alert = null;
        }
    }

    private void openAlerts(WeatherViewModel viewModel, View view) {
        // Reads the location at click time, so it reflects the latest value in the view model.
        AlertActivity.start(itemView.getContext(), viewModel.getLocation().getValue(), alert);
    }

    private void onDailyChanged(Resource<DailyForecastModel> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    // Only a forecast with at least one day replaces todayForecast; empty or null
                    // data keeps the old one.
                    if (resource.data != null && resource.data.dailyForecasts != null && !resource.data.dailyForecasts.isEmpty()) {
                        //设置最高温和最低温
                        this.todayForecast = resource.data.dailyForecasts.get(0);
                        // Bypasses refreshIfShown, so these views are updated even while the card
                        // is not started.
                        updateTemperatures();
                    }
                    break;
            }
        }
    }

    private void onCurrentChanged(Resource<CurrentConditionModel> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    // Null data leaves the previous condition in place and skips the refresh.
                    if (resource.data != null) {
                        //显示当前天气
                        currentCondition = resource.data;
                        refreshIfShown();
                    }
                    break;
            }
        }
    }

    private void observeViewModel() {
        viewModel.getCurrentCondition().observe(this, this::onCurrentChanged);
        viewModel.getDailyForecast().observe(this, this::onDailyChanged);
        viewModel.getAlerts().observe(this, this::onAlertChanged);
    }

    private void loadThemeIcon() {
        String url = viewModel.getHomeThemeIconUrl();
        // With an empty or null URL the button keeps the image it already has.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(itemView).load(url)
                    .apply(RequestOptions.placeholderOf(R.drawable.img_default_theme_icon)).into(binding.btnStyle);
        }
    }

    private void updateTemperatures() {
        if (todayForecast == null) {
            return;
        }

        if (isCelsius()) {
            // Rounds to the nearest whole degree, e.g. 23.6 becomes "24°"; Locale.ENGLISH keeps
            // the digits ASCII.
            binding.maxTempText.setText(String.format(Locale.ENGLISH, "%d°", Math.round(todayForecast.getTempMaxC())));
            binding.minTempText.setText(String.format(Locale.ENGLISH, "%d°", Math.round(todayForecast.getTempMinC())));
        } else {
            binding.maxTempText.setText(String.format(Locale.ENGLISH, "%d°", Math.round(todayForecast.getTempMaxF())));
            binding.minTempText.setText(String.format(Locale.ENGLISH, "%d°", Math.round(todayForecast.getTempMinF())));
        }
    }

    @Override
    protected final void onRefresh() {
        if (currentCondition == null) {
            return;
        }
        //绑定数据
        binding.setCurrentCondition(currentCondition);
        binding.executePendingBindings();
        //体感温度
        binding.reelTempText.setText(String.format(Locale.ENGLISH, "%s©: %d°", getString(R.string.feel_like), Math.round(isCelsius() ? currentCondition.getRealFeelTempC() : currentCondition.getRealFeelTempF())));
        binding.tempText.setText(String.format(Locale.ENGLISH, "%d°", Math.round(isCelsius() ? currentCondition.getTempC() : currentCondition.getTempF())));
        // Shows "F" for every unit except Celsius, including UNSET.
        binding.tempUnitText.setText(isCelsius() ? "C" : "F");

        // Redraws max and min so they switch unit together with the current temperature.
        updateTemperatures();
    }
}

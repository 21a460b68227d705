/*
 * Shows the sun or moon rise/set arc and the moon phase for the first day of the daily forecast.
 * The constructor subscribes to the view model's daily forecast. Each usable update stores day 0
 * in the day field and requests a refresh. onRefresh then reads that field to fill the binding.
 * The arc animation plays once, on the first refresh that gets past the null-day check and its
 * earlier steps.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;

import net.gardadex.weather.forecast.accu.databinding.HolderWeatherSunMoonBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class DailyCard extends BindingHolder<HolderWeatherSunMoonBinding> {
    /**
     * First entry of the latest non-empty forecast list; null until one arrives, and while null
     * onRefresh does nothing. A later null or empty list keeps the previous day.
     */
    private DailyForecastBean day;
    /**
     * Cleared on the first successful refresh so the arc animation is not replayed on later
     * updates.
     */
    private boolean firstBind = true;

    public DailyCard(WeatherViewModel viewModel, HolderWeatherSunMoonBinding binding) {
        super(viewModel, binding);
        observeDailyForecast();
    }

    /**
     * Answers false; this card registers its own observer in the constructor instead.
     */
    @Override
    protected boolean shouldObserve() {
        return false;
    }

    /**
     * LOADING is handled like SUCCESS, so any data a loading resource carries is shown at once;
     * error and other statuses are ignored and the last day stays on screen.
     */
    private void onDailyChanged(Resource<DailyForecastModel> dResource) {
        if (dResource == null) {
            return;
        }
        switch (dResource.status) {
            case SUCCESS:
            case LOADING:
                if (dResource.data == null || dResource.data.dailyForecasts == null
                        || dResource.data.dailyForecasts.isEmpty()) {
                    return;
                }
                day = dResource.data.dailyForecasts.get(0);
                refreshIfShown();
                break;
            default:
                break;
        }
    }

    private void observeDailyForecast() {
        viewModel.getDailyForecast().observe(this, this::onDailyChanged);
    }

    @Override
    protected void onRefresh() {
        if (day == null) {
            return;
        }
        try {
            final DailyForecastBean.RiseSetBean moon = day.getMoon();
            final DailyForecastBean.RiseSetBean sun = day.getSun();
            // The sun is preferred; the moon's times are used only when the day has no sun entry.
            final DailyForecastBean.RiseSetBean riseSet = sun != null ? sun : moon;

            // Without a time zone the arc is left as it was, but the moon phase below still
            // updates.
            if (riseSet != null && viewModel.getTimeZone() != null) {
                // 0 = sun, 1 = moon
                binding.sunMoonView.setRiseSet(riseSet == sun ? 0 : 1,
                        riseSet.getEpochRiseMillies(), riseSet.getEpochSetMillies(), viewModel.getTimeZone().toTimeZone());
            }

            if (moon != null) {
                binding.moonPhase.setText(WeatherIcons.getMoonPhaseText(getContext(), moon.getMoonPhase()));
                binding.moonPhaseImage.setImageResource(WeatherIcons.moonPhaseIconResource(getContext(), moon.getMoonPhase()));
            }
            if (firstBind) {
                firstBind = false;
                binding.sunMoonView.playAnimation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

/*
 * Shows humidity, UV index and visibility from the current condition. Visibility is shown in miles
 * or as the model's own string, depending on the visibility unit. The current-condition and
 * visibility-unit LiveData each store their value and call refreshIfShown. onRefresh then redraws
 * all three fields from the stored state.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.support.annotation.NonNull;

import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderWeatherDetailBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.VisibilityUnit;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;

public class ConditionDetailHolder extends BindingHolder<HolderWeatherDetailBinding> {

    private CurrentConditionModel currentCondition;
    @VisibilityUnit
    private int visibilityUnit = VisibilityUnit.UNSET;

    public ConditionDetailHolder(WeatherViewModel viewModel, HolderWeatherDetailBinding binding) {
        super(viewModel, binding);
        observeConditions();
    }

    private void onUnitChanged(@NonNull Integer unit) {
        //如果单位变化, 则刷新
        if (this.visibilityUnit != unit) {
            this.visibilityUnit = unit;
            refreshIfShown();
        }
    }

    private void onConditionChanged(Resource<CurrentConditionModel> resource) {
        // ERROR is ignored, keeping the old condition. A LOADING or SUCCESS with null data clears
        // it, and onRefresh then leaves the views untouched.
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                case LOADING:
                    currentCondition = resource.data;
                    refreshIfShown();
                    break;
            }
        }
    }

    private void observeConditions() {
        viewModel.getCurrentCondition().observe(this, this::onConditionChanged);
        viewModel.getVisibilityUnit().observe(this, this::onUnitChanged);
    }

    @Override
    protected void onRefresh() {
        if (currentCondition == null) {
            return;
        }
        // Any exception while formatting is printed; fields after the failing one keep their
        // previous text.
        try{
            // For example, a humidity of 65 is shown as "65%".
            binding.humidity.setText(String.format(Locale.getDefault(), "%d%%", currentCondition.getRelativeHumidity()));
            binding.uv.setText(String.format(Locale.getDefault(), "%d %s", currentCondition.getUvIndex(), currentCondition.getUvIndexStr()));
            if (visibilityUnit == VisibilityUnit.MILES) {
                // Shows two decimals, e.g. 6.2137 miles becomes "6.21" followed by the mile label.
                binding.visibility.setText(String.format(Locale.getDefault(), "%.2f %s", currentCondition.getVisibilityMile(), getString(R.string.mile)));
            } else {
                // Any unit other than MILES, including UNSET, uses the model's preformatted
                // string.
                binding.visibility.setText(currentCondition.getVisibilityString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

/*
 * Shows current wind direction, speed and Beaufort level plus air pressure, with two wind graphics
 * spinning continuously. The constructor subscribes to the wind unit, pressure unit and current
 * conditions from the view model, then starts the rotation. Each observer stores its value and
 * requests a refresh, and onRefresh formats the stored values into the binding. The rotation is
 * cancelled when the lifecycle is destroyed.
 */
package net.gardadex.weather.forecast.accu.ui.main.cards;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;

import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.current.CurrentConditionModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.HolderWeatherWindBinding;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.PressureUnit;
import net.gardadex.weather.forecast.accu.prefs.WindUnit;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class WindCard extends BindingHolder<HolderWeatherWindBinding> {
    /**
     * Built once on first start and reused; both wind paths spin inside it.
     */
    private AnimatorSet rotation;
    private CurrentConditionModel current;
    @WindUnit
    private int windUnit = WindUnit.UNSET;
    @PressureUnit
    private int pressureUnit = -1;

    public WindCard(WeatherViewModel vModel,
            HolderWeatherWindBinding binding) {
        super(vModel, binding);
        observeData();
        startRotation();
    }

    /**
     * Stores the value observed in observeData as the pressure unit. Only a change triggers a
     * refresh. The Integer is unboxed for the comparison, so it must not be null.
     */
    private void onPressureUnitChanged(@NonNull Integer unit) {
        if (pressureUnit != unit) {
            pressureUnit = unit;
            refreshIfShown();
        }
    }

    /**
     * An update without data keeps the previous conditions but still refreshes, so a unit change
     * can be redrawn. Errors and other statuses are ignored.
     */
    private void onCurrentChanged(Resource<CurrentConditionModel> currentResource) {
        if (currentResource == null) {
            return;
        }
        switch (currentResource.status) {
            case SUCCESS:
            case LOADING:
                if (currentResource.data != null) {
                    this.current = currentResource.data;
                }
                refreshIfShown();
                break;
        }
    }

    /**
     * Same rule as the pressure unit: the Integer is unboxed, so it must not be null, and only a
     * change refreshes.
     */
    private void onWindUnitChanged(@NonNull Integer integer) {
        if (windUnit != integer) {
            windUnit = integer;
            refreshIfShown();
        }
    }

    /**
     * Units are registered before conditions, so when all three deliver together the units are
     * already stored by the time the conditions request a refresh.
     */
    private void observeData() {
        viewModel.getWindUnit().observe(this, this::onWindUnitChanged);
        viewModel.getPressureUnit().observe(this, this::onPressureUnitChanged);
        viewModel.getCurrentCondition().observe(this, this::onCurrentChanged);
    }

    /**
     * Each path turns 0 to 360 degrees every 2.5 s, repeating forever with a linear interpolator
     * so the turns run at an even speed. A second call does not rebuild the set and only starts it
     * if it is not already running.
     */
    private void startRotation() {
        if (rotation == null) {
            rotation = new AnimatorSet();
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.windPath1, "rotation", 0f,
                    360f);
            anim1.setDuration(2500);
            anim1.setRepeatCount(ObjectAnimator.INFINITE);
            anim1.setInterpolator(new LinearInterpolator());
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.windPath2, "rotation", 0f,
                    360f);
            anim2.setDuration(2500);
            anim2.setRepeatCount(ObjectAnimator.INFINITE);
            anim2.setInterpolator(new LinearInterpolator());
            rotation.playTogether(anim1, anim2);
        }
        try {
            if (!rotation.isRunning()) {
                rotation.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The infinite animators keep running until cancelled; cancel is the only thing that stops
     * them here.
     */
    private void stopRotation() {
        try {
            if (rotation != null) {
                rotation.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lifecycle teardown runs first, then the rotation is stopped.
     */
    @Override
    protected void destroyLifecycle() {
        super.destroyLifecycle();
        stopRotation();
    }

    /**
     * Returns early when conditions or wind are missing, which also leaves the pressure text
     * untouched.
     */
    @Override
    protected void onRefresh() {
        if (current == null) {
            return;
        }
        WindBean wind = current.getWind();
        if (wind == null) {
            return;
        }

        binding.windDirection.setText(wind.getDirectionName());

        // A windUnit matching none of these cases leaves the speed text as it was.
        switch (windUnit) {
            case WindUnit.KMH:
                binding.windSpeed.setText(String.format("%s %s",
                        wind.getSpeedByKmh(), getString(R.string.kmh)));
                break;
            case WindUnit.MPH:
                binding.windSpeed.setText(String.format("%s %s",
                        wind.getSpeedByMph(), getString(R.string.mph)));
                break;
            case WindUnit.METRES_PER_SECOND:
                binding.windSpeed.setText(String.format("%s %s",
                        wind.getSpeedByMs(), getString(R.string.ms)));
                break;
        }
        // The Beaufort level is always computed from metres per second, whatever unit the speed is
        // shown in.
        binding.windLevel.setText(String.format("%s %s",
                        WeatherIcons.getBeaufortLevel(wind.getSpeedByMs()),
                    getString(R.string.beaufort)));

        // Cases 0 to 4 pick mbar, bar, psi, inHg and mmHg. Millibars are rounded to a whole
        // number, e.g. 1013.6 gives "1014 mbar". The others keep two decimals, e.g. 29.9212 gives
        // "29.92 inHg". The default locale decides the decimal separator, so some locales show a
        // comma.
        switch (pressureUnit) {
            case 0:
                binding.pressure
                        .setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%d %s",
                                        Math.round(current.getPressureMbar()),
                                        getString(R.string.mbar)));
                break;
            case 1:
                binding.pressure
                        .setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%.2f %s",
                                        current.getPressureBar(),
                                        getString(R.string.bar)));
                break;
            case 2:
                binding.pressure
                        .setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%.2f %s",
                                        current.getPressurePsi(),
                                        getString(R.string.psi)));
                break;
            case 3:
                binding.pressure
                        .setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%.2f %s",
                                        current.getPressureInHg(),
                                        getString(R.string.inHg)));
                break;
            case 4:
                binding.pressure
                        .setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%.2f %s",
                                        current.getPressureMmHg(),
                                        getString(R.string.mmHg)));
                break;
            default:
                break;

        }
    }

    /**
     * Answers false; this card registers its own three observers in observeData instead.
     */
    @Override
    protected boolean shouldObserve() {
        return false;
    }
}

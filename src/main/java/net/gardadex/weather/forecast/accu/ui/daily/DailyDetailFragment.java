/*
 * Renders one forecast day inside the detail pager. onViewCreated fills the inflated binding with:
 * the maximum and minimum temperature in the chosen unit, a feels-like line, animated day and
 * night icons, descriptions, wind, precipitation, the moon phase, and the sun's rise and set in
 * the location's time zone. The forecast and location come from newInstance or, after recreation,
 * from the bundle that onSaveInstanceState writes under the keys location and daily. Each private
 * text helper builds a SpannableString in which only the values after a label are bold. The
 * helpers read the forecast field, so they must only run once onViewCreated has made sure it is
 * set.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wm.weather.accuapi.WindBean1;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.FragmentDailyDetailBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.prefs.WindUnit;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class DailyDetailFragment extends BaseFragment {
    private FragmentDailyDetailBinding binding;
    private LocationModel location;

    /**
     * One day's data. It stays null until newInstance or the saved state supplies it; while it is
     * null, onViewCreated leaves the layout untouched.
     */
    private DailyForecastBean forecast;

    /**
     * Builds label, space, chance (such as 40%) and bolds just the chance. The bold range starts
     * at the label's end plus one for the space. With a six-letter label and 40%, the string is
     * ten characters long and the bold range is 7 to 10.
     */
    private SpannableString dayPrecipitationText() {

        String precipitation = getString(R.string.web_precipitation);
        String percentage = forecast.getDay().getRainProbability() + "%";
        String completeString = String.format(Locale.getDefault(),
                "%1$s %2$s", precipitation, percentage);
        SpannableString spannableString = new SpannableString(completeString);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, completeString.indexOf(precipitation) + precipitation.length() + 1,
                completeString.indexOf(precipitation) + precipitation.length() + 1 + percentage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same layout as dayPrecipitationText, but reads the night half of the day.
     */
    private SpannableString nightPrecipitationText() {

        String precipitation = getString(R.string.web_precipitation);
        String percentage = forecast.getNight().getRainProbability() + "%";
        String completeString = String.format(Locale.getDefault(),
                "%1$s %2$s", precipitation, percentage);
        SpannableString spannableString = new SpannableString(completeString);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, completeString.indexOf(precipitation) + precipitation.length() + 1,
                completeString.indexOf(precipitation) + precipitation.length() + 1 + percentage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Picks the speed conversion and format string from the wind unit setting and rounds the speed
     * to a whole number. Any unit outside the three cases yields an empty string, which leaves
     * only the direction and a trailing space in the callers.
     */
    private String windSpeedText(WindBean1 wind) {
        switch (AppSettings.getWindUnit(getContext())) {
            case WindUnit.KMH:
                return getString(R.string.wind_speed_unit_kmh_format, Math.round(wind.getSpeedByKmh()));
            case WindUnit.MPH:
                return getString(R.string.wind_speed_unit_mph_format, Math.round(wind.getSpeedByMph()));
            case WindUnit.METRES_PER_SECOND:
                return getString(R.string.wind_speed_unit_ms_format, Math.round(wind.getSpeedByMs()));
            default:
                return "";
        }
    }

    /**
     * Produces the wind label, direction and speed, a comma, then the UV label with a colon and
     * the rounded UV index. Two ranges are bold: direction-plus-speed and the UV number, each
     * starting one past the end of its label to skip the separating space. For example, with
     * direction N and speed text 12 the wind part is N 12, and a UV value of 4.6 rounds to 5.
     */
    private SpannableString dayWindText() {
        String speedSt = getString(R.string.wind);
        String uvSt = getString(R.string.weather_uv) + ":";
        String windDirection = forecast.getDay().getWind().getDirectionName() + " " + windSpeedText(forecast.getDay().getWind());
        String uvStr = String.valueOf(Math.round(forecast.getUvIndex().getValue()));
        String completeString = String.format(Locale.getDefault(),
                "%1$s %2$s, %3$s %4$s", speedSt, windDirection, uvSt, uvStr);
        SpannableString spannableString = new SpannableString(completeString);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, completeString.indexOf(speedSt) + speedSt.length() + 1,
                completeString.indexOf(speedSt) + speedSt.length() + 1 + windDirection.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan1, completeString.indexOf(uvSt) + uvSt.length() + 1,
                completeString.indexOf(uvSt) + uvSt.length() + 1 + uvStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Night line: like dayWindText, but without the UV part.
     */
    private SpannableString nightWindText() {
        String speedSt = getString(R.string.wind);
        String windDirection = forecast.getNight().getWind().getDirectionName() + " " + windSpeedText(forecast.getNight().getWind());
        String completeString = String.format(Locale.getDefault(),
                "%1$s %2$s", speedSt, windDirection);
        SpannableString spannableString = new SpannableString(completeString);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, completeString.indexOf(speedSt) + speedSt.length() + 1,
                completeString.indexOf(speedSt) + speedSt.length() + 1 + windDirection.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * forecast and location are assigned directly and read later in onViewCreated. A recreated
     * page reads them back from its saved state.
     */
    public static DailyDetailFragment newInstance(DailyForecastBean forecast, LocationModel location) {
        DailyDetailFragment f = new DailyDetailFragment();
        f.location = location;
        f.forecast = forecast;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_detail, container, false);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("location", location);
        outState.putParcelable("daily", forecast);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is used only when the forecast field is empty, so values set by newInstance
        // take precedence.
        if (forecast == null && savedInstanceState != null) {
            location = savedInstanceState.getParcelable("location");
            forecast = savedInstanceState.getParcelable("daily");
        }

        // Without a forecast nothing is bound, and the layout keeps its inflated defaults.
        if (forecast == null) {
            return;
        }

        String feelLikeMaxStr = getString(R.string.feel_like_max);
        String feelLikeMinStr = getString(R.string.feel_like_min);
        String feelTempMax, feelTempMin;
        // Any unit other than Celsius falls through to the Fahrenheit values. Values are rounded
        // to whole degrees; for example, 21.6 becomes 22°.
        if (AppSettings.getTempUnit(getContext()) == TempUnit.CELSIUS) {
            binding.maxTemp.setText(String.format(Locale.getDefault(), "%d°",  Math.round(forecast.getTempMaxC())));
            binding.minTemp.setText(String.format(Locale.getDefault(), "%d°",  Math.round(forecast.getTempMinC())));
            feelTempMax = Math.round(forecast.getRealFeelTempMaxC()) + "°";
            feelTempMin = Math.round(forecast.getRealFeelTempMinC()) + "°";
        } else {
            binding.maxTemp.setText(String.format(Locale.getDefault(), "%d°",  Math.round(forecast.getTempMaxF())));
            binding.minTemp.setText(String.format(Locale.getDefault(), "%d°",  Math.round(forecast.getTempMinF())));
            feelTempMax = Math.round(forecast.getRealFeelTempMaxF()) + "°";
            feelTempMin = Math.round(forecast.getRealFeelTempMinF()) + "°";
        }
        // Gives label, max, comma, label, min, for example the max label followed by 25° and the
        // min label followed by 18°.
        String feelTempStr = String.format(Locale.getDefault(), "%1$s %2$s, %3$s %4$s", feelLikeMaxStr, feelTempMax, feelLikeMinStr, feelTempMin);

        SpannableString feelSpannableString = new SpannableString(feelTempStr);
        StyleSpan boldSpan0 = new StyleSpan(Typeface.BOLD);
        // Only the two temperature values are bold, not their labels.
        feelSpannableString.setSpan(boldSpan0, feelTempStr.indexOf(feelTempMax), feelTempStr.indexOf(feelTempMax) + feelTempMax.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        // The minimum comes last, so search from the end to avoid matching inside the maximum
        feelSpannableString.setSpan(boldSpan1, feelTempStr.lastIndexOf(feelTempMin), feelTempStr.lastIndexOf(feelTempMin) + feelTempMin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.feelTempDay.setText(feelSpannableString);
        binding.feelTempNight.setText(feelSpannableString);

        // The day icon is looked up with true and the night icon with false, matching the half
        // each is shown for; each animation is started right after its image is set.
        binding.dayWeatherAnimation.setImageResource(WeatherIcons.getIconRes(forecast.getDay().getIcon(), true));
        binding.dayWeatherAnimation.playAnimation();

        binding.nightWeatherAnimation.setImageResource(WeatherIcons.getIconRes(forecast.getNightIcon(), false));
        binding.nightWeatherAnimation.playAnimation();


        binding.dayWeatherDesc.setText(forecast.getDayDesc());
        binding.nightWeatherDesc.setText(forecast.getNightDesc());
        binding.windDay.setText(dayWindText());
        binding.windNight.setText(nightWindText());
        binding.rainDay.setText(dayPrecipitationText());
        binding.rainNight.setText(nightPrecipitationText());

        // The moon image is made visible here, so it only appears once a forecast has been bound.
        binding.moonPhaseImage.setVisibility(View.VISIBLE);
        binding.moonPhaseImage.setImageResource(WeatherIcons.moonPhaseIconResource(getContext(), forecast.getMoon().getMoonPhase()));
        binding.moonPhaseDesc.setText(WeatherIcons.getMoonPhaseText(getContext(), forecast.getMoon().getMoonPhase()));

        forecast.getMoon();
        DailyForecastBean.RiseSetBean sun = forecast.getSun();


        // Rise and set are epoch milliseconds drawn against the location's time zone. location
        // must be non-null here, as it is dereferenced without a check.
        binding.sunView.setRiseSet(0, sun.getEpochRiseMillies(), sun.getEpochSetMillies(),
                location.getTimeZone().toTimeZone());
    }
}

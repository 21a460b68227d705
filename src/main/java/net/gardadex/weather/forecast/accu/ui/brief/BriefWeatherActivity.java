/*
 * Shows a one-screen weather brief for a single location, started through start() with a
 * DailyWeatherService.DataHolder parcelled into the intent. onCreate sets up the window and the
 * data-binding layout, then handleIntent reads the holder. It fills the views in bindWeather and
 * only after that installs the navigation callbacks; without a holder the activity finishes at
 * once. Both navigation callbacks open another screen and finish this one, and onDestroy clears
 * Glide's memory cache.
 */
package net.gardadex.weather.forecast.accu.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;
import java.util.Random;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ActivityWeatherBriefingBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class BriefWeatherActivity extends BaseActivity {

    /**
     * Extra key under which start() stores the parcelable data and handleIntent reads it back.
     */
    public static final String DATA_KEY = "INTENT_KEY_DATA";

    private ActivityWeatherBriefingBinding binding;

    /**
     * Picks a random line from the string array for the given weather type. Types 0–1, 2–3, 4–7
     * and 8–10 each fall through to a shared array, while 11, 12 and 13 each have their own.
     * Random.nextInt throws on a zero bound, so every array used here needs at least one entry.
     * Any other type, such as -1 or 14, always gets the first clear-weather line rather than a
     * random one.
     */
    private String getRandomTitle(int weatherType) {
        String[] arrays;
        switch (weatherType) {
            case 0:
                //晴天
            case 1:
                arrays = getResources().getStringArray(R.array.lock_clear_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 2:
                //晴有时有云
            case 3:
                arrays = getResources().getStringArray(R.array.lock_few_cloud_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 7:
                //阴天
            case 6:
            case 5:
            case 4:
                //多云
                arrays = getResources().getStringArray(R.array.lock_broken_cloud_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 10:
                //雾
            case 9:
            case 8:
                arrays = getResources().getStringArray(R.array.lock_fog_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 11:
                //雨
                arrays = getResources().getStringArray(R.array.lock_rain_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 12:
                //雪
                arrays = getResources().getStringArray(R.array.lock_snow_title);
                return arrays[new Random().nextInt(arrays.length)];
            case 13:
                //风暴
                arrays = getResources().getStringArray(R.array.lock_storm_title);
                return arrays[new Random().nextInt(arrays.length)];
            default:
                arrays = getResources().getStringArray(R.array.lock_clear_title);
                return arrays[0];
        }
    }

    private void bindActions() {
        // The listener is handed to the layout as its view model, so the layout's click bindings
        // call these methods.
        binding.setViewModel(new NavigationListener() {
            @Override
            public void onHomeSelected() {
                // Home is asked not to show its splash, and finishing removes the brief from the
                // back stack.
                Intent intent = HomeActivity.createIntent(BriefWeatherActivity.this, "ACTION_FROM_WEATHER_BRIEFING");
                intent.putExtra("KEY_SHOW_SPLASH", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onSettingsSelected() {
                Intent intent = new Intent(BriefWeatherActivity.this, SettingActivity.class);
                // The extra tells SettingActivity it was opened from this screen; the brief is
                // then finished as in onHomeSelected.
                startActivity(intent.putExtra("KEY_FROM_DAILY_WEATHER_ACTIVITY", true));
                finish();
            }
        });

    }

    /**
     * NEW_TASK lets a non-activity context, such as a service, start this screen. CLEAR_TOP
     * together with SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking another one.
     */
    public static void start(Context context, DailyWeatherService.DataHolder data) {
        Intent intent = new Intent(context, BriefWeatherActivity.class);
        Bundle args = new Bundle();
        args.putParcelable(DATA_KEY, data);
        intent.putExtras(args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Fills the views from the holder and dereferences its location and condition models without a
     * null check. Temperatures follow the unit in AppSettings: with CELSIUS and a temperature of
     * 21.6, the view named detailText shows "22", and the real-feel value goes through the
     * real_feel_format string. The icon, the footer background and the random title all derive
     * from the same icon id and day flag via WeatherIcons.
     */
    private void bindWeather(DailyWeatherService.DataHolder data) {
        LocationModel location = data.getLocationModel();
        CurrentConditionModel condition = data.getCurrentConditionModel();

        binding.timeText.setText(location.getLocationName());
        binding.weatherIcon.setImageResource(WeatherIcons.getIconRes(condition.getIconId(), condition.isDayTime()));
        int currentTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ? condition.getTempC() : condition.getTempF());
        binding.detailText.setText(String.format(Locale.getDefault(), "%d", Math.round(currentTemp)));
        int realTemp = Math.round(AppSettings.getTempUnit(getApplicationContext()) == TempUnit.CELSIUS ? condition.getRealFeelTempC() : condition.getRealFeelTempF());
        binding.temperatureText.setText(getString(R.string.real_feel_format, String.valueOf(Math.round(realTemp))));

        binding.footerLayout.setBackgroundResource(WeatherIcons.getBackgroundResource(condition.getIconId(), condition.isDayTime()));
        binding.titleText.setText(condition.getWeatherDesc());
        binding.dateText.setText(getRandomTitle(WeatherIcons.getIconType(condition.getIconId(), condition.isDayTime())));
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Views and callbacks are bound only when the extra is present; every other path falls
        // through to finish().
        if (intent != null) {
            DailyWeatherService.DataHolder extra = intent.getParcelableExtra(DATA_KEY);
            if (extra != null) {
                bindWeather(extra);
                bindActions();
                return;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because the framework only accepts window features
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not close the brief.
        setFinishOnTouchOutside(false);
        Analytics.logEvent("展示简报-New");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_briefing);
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the brief is destroyed, Glide's memory cache is cleared and a collection is
        // requested; any exception is printed rather than allowed to break teardown.
        try {
            Glide.get(App.getInstance()).clearMemory();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks that the layout invokes for its home and settings actions.
     */
    public interface NavigationListener {

        void onHomeSelected();

        void onSettingsSelected();

    }
}

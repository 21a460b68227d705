/*
 * Hosts the settings screen. onCreate reads whether the screen was opened from the daily weather
 * flow, inflates the layout, and puts a new SettingFragment into the container under a toolbar
 * with an up arrow. It hands its injected DispatchingAndroidInjector to child fragments so they
 * can be injected. Back behaves differently when the screen came from the daily weather flow.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ActivitySettingBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

public class SettingActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Boolean intent extra; when true, Back leads to HomeActivity instead of the previous screen.
     */
    public static final String EXTRA_FROM_DAILY_WEATHER = "KEY_FROM_DAILY_WEATHER_ACTIVITY";
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    private ActivitySettingBinding binding;
    private boolean fromDailyWeather = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    private void setupFragment() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // replace runs on every onCreate, recreation included, so a fragment restored into the
        // container is swapped for a fresh one. commitAllowingStateLoss lets the commit go through
        // even after state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SettingFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void onBackPressed() {
        // From the daily weather flow, Back opens HomeActivity with the briefing action and
        // KEY_SHOW_SPLASH false, then finishes this activity instead of popping back.
        if (fromDailyWeather) {
            Intent intent = HomeActivity.createIntent(this, "ACTION_FROM_WEATHER_BRIEFING");
            intent.putExtra("KEY_SHOW_SPLASH", false);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromDailyWeather = getIntent().getBooleanExtra(EXTRA_FROM_DAILY_WEATHER, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupFragment();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

/*
 * Activity that shows a radar view for one location. start packs the location into the launching
 * intent. After the layout is set, setupRadarFragment wires the back button, reads the location
 * back out and puts one of two radar fragments into the container, chosen by the radar type from
 * the injected remote config. Those child fragments get their injector through
 * supportFragmentInjector.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;
import net.gardadex.weather.forecast.accu.ui.common.BaseFragment;

public class WeatherRadarActivity extends BaseActivity implements HasSupportFragmentInjector
{
    public static final String EXTRA_LOCATION = "KEY_LOCATION";

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject RemoteConfigManager appSettings;

    public static void start(Context context, LocationModel locationModel)
    {
        // A null location launches nothing, so the activity is never started without its extra.
        if(locationModel == null) return;
        Intent intent = new Intent(context, WeatherRadarActivity.class);
        intent.putExtra(EXTRA_LOCATION, locationModel);
        context.startActivity(intent);
    }

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    private void setupRadarFragment()
    {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);

        BaseFragment fragment;
        LocationModel location = getIntent().getParcelableExtra(EXTRA_LOCATION);

        // Only a radar type of exactly 2 selects RadarFragment; every other value falls back to
        // RadarDarkSkyFragment.
        if(appSettings.getRadarType() == 2)
        {
            fragment = RadarFragment.newInstance(location);
        }
        else
        {
            fragment = RadarDarkSkyFragment.newInstance(location);
        }

        // replace swaps out any fragment the system restored into the container, and
        // commitAllowingStateLoss commits even if the activity state has already been saved.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector()
    {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set first because setupRadarFragment looks up the back button and the
        // container. appSettings must also be injected by then, since the fragment choice reads
        // it.
        setContentView(R.layout.activity_weather_radar);
        setupRadarFragment();
    }
}

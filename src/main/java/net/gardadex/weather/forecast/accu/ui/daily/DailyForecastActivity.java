/*
 * Hosts the multi-day forecast list for one location. start passes the location as an intent
 * extra. onCreate makes the toolbar the action bar with an up arrow and places a
 * DailyForecastFragment, built from that extra, in R.id.container. The fragment injector is handed
 * out so that fragments attached here can receive their dependencies.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DailyForecastBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class DailyForecastActivity extends BaseActivity implements HasSupportFragmentInjector{
    private DailyForecastBinding binding;

    /**
     * Public extra keys; only LOCATION_KEY is written and read in this class.
     */
    public static final String DAILY_FORECAST_KEY = "KEY_DAILY_FORECAST";
    public static final String LOCATION_KEY = "KEY_LOCATIN_MODEL";


    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * A null location is dropped, so the activity is never started without one.
     */
    public static void start(Context context, LocationModel locationModel) {
        if (locationModel == null) {
            return;
        }
        Intent intent = new Intent(context, DailyForecastActivity.class);
        intent.putExtra(LOCATION_KEY, locationModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_forecast);
        // Called on every create, so after recreation the restored fragment is replaced by a new
        // one built from the same intent extra.
        showForecastFragment();
    }

    private void showForecastFragment() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                DailyForecastFragment.newInstance(getIntent().getParcelableExtra(LOCATION_KEY)))
                .commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector(){
        return fragmentInjector;
    }
}

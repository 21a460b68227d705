/*
 * Opens the per-day detail screen for a daily forecast. start packs the whole forecast, the
 * location and the tapped day's index into the intent, and onCreate hands them to a
 * DailyDetailPagerFragment placed in R.id.container. The location is the one required extra: start
 * drops the call when it is null, and showDetailFragment then finishes the activity. The fragment
 * is only added on a fresh launch, because after recreation the fragment manager restores the
 * pager itself.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.litetools.ad.manager.AdManager;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.DailyDetailBinding;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class DailyDetailActivity extends BaseActivity implements HasSupportFragmentInjector{
    private DailyDetailBinding binding;

    /**
     * Intent extra keys read back in showDetailFragment; they are private to this activity and
     * differ from the keys DailyForecastActivity uses.
     */
    private static final String DAILY_FORECAST_KEY = "KEY_DAILYFORECAST";
    private static final String LOCATION_KEY = "KEY_LOCATION";
    private static final String INDEX_KEY = "KEY_INDEX";

    public static void start(Context context, DailyForecastModel dailyForecast, LocationModel location, int index) {
        if (location == null) {
            return;
        }
        Intent i = new Intent(context, DailyDetailActivity.class);
        i.putExtra(DAILY_FORECAST_KEY, dailyForecast);
        i.putExtra(LOCATION_KEY, location);
        i.putExtra(INDEX_KEY, index);
        context.startActivity(i);
    }


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void showDetailFragment() {
        Intent intent = this.getIntent();
        DailyForecastModel dailyForecast = intent.getParcelableExtra(DAILY_FORECAST_KEY);
        // A missing index falls back to 0, the first day.
        int index = intent.getIntExtra(INDEX_KEY, 0);
        LocationModel locationModel = intent.getParcelableExtra(LOCATION_KEY);
        if (locationModel == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, DailyDetailPagerFragment.newInstance(dailyForecast, locationModel, index))
                .commitAllowingStateLoss();
        // The interstitial is shown only when the app is marked as rated. Any exception from the
        // settings or ad call is printed and swallowed, so the detail page committed above stays
        // up.
        try {
            if (AppSettings.isRated(this)) {
                AdManager.getInstance().showInterstitial();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_detail);
        if (savedInstanceState == null) {
            showDetailFragment();
        }
    }


}

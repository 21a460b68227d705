/*
 * Hosts CitySearchFragment in its container and exposes the injected Dagger fragment injector,
 * which lets that fragment receive its ViewModel factory. start() launches it without extras.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class CitySearchActivity extends BaseActivity implements HasSupportFragmentInjector {


    /**
     * Set through CitySearchActivity_MembersInjector; it is package-private so that class can
     * assign it directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CitySearchActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);

        // replace puts a fresh fragment in the container on every creation, including recreation
        // after a configuration change. commitNowAllowingStateLoss runs the transaction
        // synchronously and does not throw if state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, CitySearchFragment.newInstance())
                .commitNowAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

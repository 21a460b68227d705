/*
 * Shows the select-city layout with its toolbar installed as the action bar and an up arrow
 * enabled. It also hands the injected Dagger fragment injector to fragments hosted in it. start()
 * opens it without extras.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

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
import net.gardadex.weather.forecast.accu.databinding.ActivitySelectCityBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class SelectCityActivity extends BaseActivity implements HasSupportFragmentInjector {

    private ActivitySelectCityBinding binding;
    /**
     * Filled by Dagger member injection, and handed out to fragments through
     * supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    private void setupToolbar() {
        // The toolbar is installed first, and getSupportActionBar() is checked for null before the
        // up arrow is shown.
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar reads its toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_city);
        setupToolbar();
    }

}

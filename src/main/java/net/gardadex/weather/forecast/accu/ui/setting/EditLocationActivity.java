/*
 * Screen for managing saved locations. start launches it with a plain intent, and onCreate lets
 * its window show over the lock screen. It then sets the data-bound layout and installs the
 * toolbar and an EditLocationFragment in the container. Child fragments get their injector through
 * supportFragmentInjector.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ActivitySettingBinding;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class EditLocationActivity extends BaseActivity implements HasSupportFragmentInjector
{
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    private ActivitySettingBinding binding;

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, EditLocationActivity.class));
    }

    private void setupToolbarAndFragment()
    {
        setSupportActionBar(binding.toolbar);

        // The up arrow is enabled only when setSupportActionBar actually produced an action bar.
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // replace puts a new EditLocationFragment in the container on every onCreate, including
        // after recreation, and commitAllowingStateLoss commits even once state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, EditLocationFragment.newInstance())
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // binding must be assigned before setupToolbarAndFragment, which reads its toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setupToolbarAndFragment();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}

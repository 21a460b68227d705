/*
 * Hosts support fragments and hands Dagger's DispatchingAndroidInjector to them through
 * HasSupportFragmentInjector; onCreate adds nothing beyond BaseActivity.
 */
package net.gardadex.weather.forecast.accu.ui.indices;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class IndicesActivity extends BaseActivity implements HasSupportFragmentInjector{
    /**
     * IndicesActivityMembersInjector sets this by a direct field write, so it must remain
     * non-private and package-visible.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

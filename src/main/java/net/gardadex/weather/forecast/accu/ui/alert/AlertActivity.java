/*
 * Shows one weather alert for one location. start packs both models into the launching Intent.
 * onCreate inflates the layout and calls setupFragment, which reads the models back and hands them
 * to an AlertFragment placed in the container. The activity also returns the Dagger fragment
 * injector that AlertActivityMembersInjector assigns, so fragments hosted here can be injected.
 */
package net.gardadex.weather.forecast.accu.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.ActivityAlertBinding;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.ui.common.BaseActivity;

public class AlertActivity extends BaseActivity implements HasSupportFragmentInjector {

  /**
   * Intent extra keys shared by start and setupFragment; writer and reader must use the same
   * constants.
   */
  public static final String LOCATION_KEY = "KEY_LOCATION";
  public static final String ALERT_MODEL_KEY = "KEY_ALERT_MODEL";

  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;

  private ActivityAlertBinding binding;

  public static void start(Context context, LocationModel location, AlertModel alertModel) {
    // If either model is missing, nothing is launched and no error is raised.
    if (alertModel == null || location == null) {
      return;
    }
    Intent intent = new Intent(context, AlertActivity.class);
    intent.putExtra(ALERT_MODEL_KEY, alertModel);
    intent.putExtra(LOCATION_KEY, location);
    context.startActivity(intent);
  }


  private void setupFragment() {
    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // This uses replace rather than add, so each onCreate, including one after recreation, leaves
    // a single fragment built from the Intent extras. commitAllowingStateLoss lets the commit go
    // through even after state has been saved.
    getSupportFragmentManager().beginTransaction().replace(R.id.container,
        AlertFragment.newInstance(getIntent().getParcelableExtra(LOCATION_KEY),
            getIntent().getParcelableExtra(ALERT_MODEL_KEY)))
        .commitAllowingStateLoss();
  }


  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.logEvent("查看Alert详情");
    // This must come before setupFragment, which reads binding.toolbar.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
    setupFragment();
  }
}

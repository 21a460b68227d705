package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;

@h(b = SettingFragmentSubcomponentModule.Subcomponent.class)
public abstract class SettingFragmentSubcomponentModule {

  @k
  public interface Subcomponent extends d<SettingFragment> {
    @k.a_2
    public abstract class Builder extends d.a_2<SettingFragment> {
    }
  }

  /**
   * The annotation key and both type arguments name SettingFragment and must be changed together.
   */
  @dagger.a_2
  @dagger.b.d
  @dagger.android.support.g(a = SettingFragment.class)
  abstract d.b_2<? extends Fragment> bindSettingFragmentInjectorFactory(Subcomponent.Builder builder);

  private SettingFragmentSubcomponentModule() {
  }
}

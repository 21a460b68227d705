/*
 * Registers SettingFragment with the fragment injector map by binding the nested subcomponent's
 * Builder as its AndroidInjector.Factory under the fragment's class.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;

@Module(subcomponents = SettingFragmentSubcomponentModule.Subcomponent.class)
public abstract class SettingFragmentSubcomponentModule {

  @dagger.Subcomponent
  public interface Subcomponent extends AndroidInjector<SettingFragment> {
    @dagger.Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SettingFragment> {
    }
  }

  /**
   * The bound factory builds one subcomponent per injection, so two SettingFragment instances
   * share nothing that the subcomponent holds unscoped.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.android.support.FragmentKey(SettingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindSettingFragmentInjectorFactory(Subcomponent.Builder builder);

  private SettingFragmentSubcomponentModule() {
  }
}

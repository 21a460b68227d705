/*
 * Registers SettingActivity for injection. Its subcomponent installs SettingFragmentModule, and
 * the builder is keyed by SettingActivity.class in the Activity injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModule.Subcomponent.class)
public abstract class SettingActivityModule {

	/**
	 * Private constructor: Dagger reads this class's declarations, but nothing instantiates it.
	 */
	private SettingActivityModule() {
	}

	@dagger.Subcomponent(modules = SettingFragmentModule.class)
	public interface Subcomponent extends AndroidInjector<SettingActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
		}
	}

	@Binds
	@IntoMap
	@ActivityKey(SettingActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindSettingActivityInjectorFactory(Subcomponent.Builder builder);
}

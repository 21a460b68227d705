/*
 * Registers HomeActivity for injection through a subcomponent that installs HomeFragmentModule.
 * Its builder is bound under HomeActivity.class in the Activity injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule.Subcomponent.class)
public abstract class HomeActivityModule {

	private HomeActivityModule() {
	}

	@dagger.Subcomponent(modules = HomeFragmentModule.class)
	public interface Subcomponent extends AndroidInjector<HomeActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
		}
	}

	/**
	 * AndroidInjector.Builder implements AndroidInjector.Factory, so the builder can serve as the
	 * map value.
	 */
	@Binds
	@IntoMap
	@ActivityKey(HomeActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindHomeActivityInjectorFactory(Subcomponent.Builder builder);
}

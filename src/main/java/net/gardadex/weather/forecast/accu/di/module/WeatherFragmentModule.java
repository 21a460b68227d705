/*
 * Registers WeatherFragment for injection. The builder of a subcomponent without modules is stored
 * under WeatherFragment.class in the support-fragment injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherFragmentModule.Subcomponent.class)
public abstract class WeatherFragmentModule {

	private WeatherFragmentModule() {
	}

	@dagger.Subcomponent
	public interface Subcomponent extends AndroidInjector<WeatherFragment> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {
		}
	}

	/**
	 * Each injection builds a fresh subcomponent seeded with the fragment instance.
	 */
	@Binds
	@IntoMap
	@FragmentKey(WeatherFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindWeatherFragmentInjectorFactory(Subcomponent.Builder builder);
}

package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for WeatherFragment. Each injection builds a fresh subcomponent from this
 * builder.
 */
@Module(subcomponents = WeatherFragmentModule.WeatherFragmentSubcomponent.class)
public abstract class WeatherFragmentModule {

	private WeatherFragmentModule() {
	}

	@Subcomponent
	public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {

		@Subcomponent.Builder
		abstract class WeatherFragmentSubcomponentBuilder extends AndroidInjector.Builder<WeatherFragment> {
		}
	}

	/**
	 * Keyed by WeatherFragment.class exactly. Subclasses need their own entry, or injecting them
	 * fails at runtime.
	 */
	@Binds
	@IntoMap
	@FragmentKey(WeatherFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindWeatherFragmentInjectorFactory(WeatherFragmentSubcomponent.WeatherFragmentSubcomponentBuilder builder);
}

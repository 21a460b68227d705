/*
 * Registers WeatherRadarActivity for injection. Its subcomponent installs RadarModule, and its
 * builder is bound under WeatherRadarActivity.class in the Activity injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherRadarActivityModule.Subcomponent.class)
public abstract class WeatherRadarActivityModule {

	private WeatherRadarActivityModule() {
	}

	/**
	 * RadarModule's bindings join everything the subcomponent inherits from its parent component.
	 */
	@dagger.Subcomponent(modules = RadarModule.class)
	public interface Subcomponent extends AndroidInjector<WeatherRadarActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WeatherRadarActivity> {
		}
	}

	@Binds
	@IntoMap
	@ActivityKey(WeatherRadarActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindWeatherRadarActivityInjectorFactory(Subcomponent.Builder builder);
}

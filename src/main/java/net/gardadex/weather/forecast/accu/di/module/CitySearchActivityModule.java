/*
 * Registers CitySearchActivity for injection. The subcomponent installs CitySearchFragmentModule,
 * and its builder goes into the Activity-keyed injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CitySearchActivityModule.Subcomponent.class)
public abstract class CitySearchActivityModule {

	private CitySearchActivityModule() {
	}

	@dagger.Subcomponent(modules = CitySearchFragmentModule.class)
	public interface Subcomponent extends AndroidInjector<CitySearchActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<CitySearchActivity> {
		}
	}

	/**
	 * Each lookup calls this builder's create, which seeds the activity and builds a new
	 * subcomponent, so each injection gets its own subcomponent.
	 */
	@Binds
	@IntoMap
	@ActivityKey(CitySearchActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindCitySearchActivityInjectorFactory(Subcomponent.Builder builder);
}

package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for CitySearchActivity. Fragment bindings from CitySearchFragmentModule
 * exist only inside this activity's subcomponent.
 */
@Module(subcomponents = CitySearchActivityModule.CitySearchActivitySubcomponent.class)
public abstract class CitySearchActivityModule {

	private CitySearchActivityModule() {
	}

	@Subcomponent(modules = CitySearchFragmentModule.class)
	public interface CitySearchActivitySubcomponent extends AndroidInjector<CitySearchActivity> {

		@Subcomponent.Builder
		abstract class CitySearchActivitySubcomponentBuilder extends AndroidInjector.Builder<CitySearchActivity> {
		}
	}

	/**
	 * The lookup uses the exact runtime class, so a subclass of CitySearchActivity needs its own
	 * binding.
	 */
	@Binds
	@IntoMap
	@ActivityKey(CitySearchActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindCitySearchActivityInjectorFactory(CitySearchActivitySubcomponent.CitySearchActivitySubcomponentBuilder builder);
}

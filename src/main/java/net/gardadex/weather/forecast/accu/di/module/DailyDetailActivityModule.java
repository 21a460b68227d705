package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for DailyDetailActivity. Bindings from DailyDetailModule are visible only
 * inside this activity's subcomponent, not app-wide.
 */
@Module(subcomponents = DailyDetailActivityModule.DailyDetailActivitySubcomponent.class)
public abstract class DailyDetailActivityModule {

	private DailyDetailActivityModule() {
	}

	@Subcomponent(modules = DailyDetailModule.class)
	public interface DailyDetailActivitySubcomponent extends AndroidInjector<DailyDetailActivity> {

		@Subcomponent.Builder
		abstract class DailyDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<DailyDetailActivity> {
		}
	}

	/**
	 * Keyed by DailyDetailActivity.class exactly. Injecting an unregistered subclass fails at
	 * runtime.
	 */
	@Binds
	@IntoMap
	@ActivityKey(DailyDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindDailyDetailActivityInjectorFactory(DailyDetailActivitySubcomponent.DailyDetailActivitySubcomponentBuilder builder);
}

/*
 * Registers DailyForecastActivity for injection. The subcomponent adds
 * DailyForecastFragmentModule's bindings to those it inherits, and its builder is keyed by
 * DailyForecastActivity.class.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyForecastActivityModule.Subcomponent.class)
public abstract class DailyForecastActivityModule {

	private DailyForecastActivityModule() {
	}

	@dagger.Subcomponent(modules = DailyForecastFragmentModule.class)
	public interface Subcomponent extends AndroidInjector<DailyForecastActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<DailyForecastActivity> {
		}
	}

	/**
	 * The map key must match the activity's class exactly for the injector lookup to find this
	 * factory.
	 */
	@Binds
	@IntoMap
	@ActivityKey(DailyForecastActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindDailyForecastActivityInjectorFactory(Subcomponent.Builder builder);
}

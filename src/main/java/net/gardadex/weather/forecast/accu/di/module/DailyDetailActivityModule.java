/*
 * Registers DailyDetailActivity for injection through a subcomponent that installs
 * DailyDetailModule. The builder is bound under DailyDetailActivity.class in the Activity
 * injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DailyDetailActivityModule.Subcomponent.class)
public abstract class DailyDetailActivityModule {

	/**
	 * Private constructor: this abstract class only carries Dagger declarations and is never
	 * instantiated.
	 */
	private DailyDetailActivityModule() {
	}

	@dagger.Subcomponent(modules = DailyDetailModule.class)
	public interface Subcomponent extends AndroidInjector<DailyDetailActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<DailyDetailActivity> {
		}
	}

	@Binds
	@IntoMap
	@ActivityKey(DailyDetailActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindDailyDetailActivityInjectorFactory(Subcomponent.Builder builder);
}

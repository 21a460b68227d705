/*
 * Registers AlertActivity for injection through a subcomponent seeded with the activity, which
 * also pulls in AlertActivityFragmentsModule's bindings. The subcomponent's builder is stored in
 * the Activity-keyed injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertActivityModule.Subcomponent.class)
public abstract class AlertActivityModule {

	private AlertActivityModule() {
	}

	@dagger.Subcomponent(modules = AlertActivityFragmentsModule.class)
	public interface Subcomponent extends AndroidInjector<AlertActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AlertActivity> {
		}
	}

	@Binds
	@IntoMap
	@ActivityKey(AlertActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindAlertActivityInjectorFactory(Subcomponent.Builder builder);
}

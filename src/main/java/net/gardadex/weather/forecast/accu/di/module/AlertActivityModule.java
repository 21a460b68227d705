package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for AlertActivity. Its subcomponent brings in
 * AlertActivityFragmentsModule, so AlertFragment can be injected under this activity.
 */
@Module(subcomponents = AlertActivityModule.AlertActivitySubcomponent.class)
public abstract class AlertActivityModule {

	private AlertActivityModule() {
	}

	@Subcomponent(modules = AlertActivityFragmentsModule.class)
	public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {

		@Subcomponent.Builder
		abstract class AlertActivitySubcomponentBuilder extends AndroidInjector.Builder<AlertActivity> {
		}
	}

	/**
	 * The key is the exact activity class. A second AlertActivity binding in one component fails
	 * the build.
	 */
	@Binds
	@IntoMap
	@ActivityKey(AlertActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindAlertActivityInjectorFactory(AlertActivitySubcomponent.AlertActivitySubcomponentBuilder builder);
}

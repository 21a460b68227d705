/*
 * Registers LocationConfirmDialog for injection in the support-fragment map, so the dialog is
 * injected like any support Fragment. Its subcomponent adds no modules.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LocationConfirmDialogModule.Subcomponent.class)
public abstract class LocationConfirmDialogModule {

	private LocationConfirmDialogModule() {
	}

	@dagger.Subcomponent
	public interface Subcomponent extends AndroidInjector<LocationConfirmDialog> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LocationConfirmDialog> {
		}
	}

	@Binds
	@IntoMap
	@FragmentKey(LocationConfirmDialog.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindLocationConfirmDialogInjectorFactory(Subcomponent.Builder builder);
}

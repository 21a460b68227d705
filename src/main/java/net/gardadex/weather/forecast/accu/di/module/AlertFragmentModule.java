/*
 * Registers AlertFragment for injection in the support-fragment map by storing the subcomponent
 * builder under AlertFragment.class. The subcomponent lists no modules, so it sees only its
 * parent's bindings.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.alert.AlertFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertFragmentModule.Subcomponent.class)
public abstract class AlertFragmentModule {

	/**
	 * Private constructor: the class only carries Dagger declarations and is never instantiated.
	 */
	private AlertFragmentModule() {
	}

	@dagger.Subcomponent
	public interface Subcomponent extends AndroidInjector<AlertFragment> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AlertFragment> {
		}
	}

	@Binds
	@IntoMap
	@FragmentKey(AlertFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindAlertFragmentInjectorFactory(Subcomponent.Builder builder);
}

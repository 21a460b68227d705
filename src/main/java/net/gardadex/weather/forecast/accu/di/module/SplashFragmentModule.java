/*
 * Registers SplashFragment for injection in the support-fragment map. The subcomponent has no
 * modules, so every dependency comes from its parent component.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashFragmentModule.Subcomponent.class)
public abstract class SplashFragmentModule {

	private SplashFragmentModule() {
	}

	@dagger.Subcomponent
	public interface Subcomponent extends AndroidInjector<SplashFragment> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SplashFragment> {
		}
	}

	/**
	 * The builder is bound as the factory because AndroidInjector.Builder implements
	 * AndroidInjector.Factory.
	 */
	@Binds
	@IntoMap
	@FragmentKey(SplashFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindSplashFragmentInjectorFactory(Subcomponent.Builder builder);
}

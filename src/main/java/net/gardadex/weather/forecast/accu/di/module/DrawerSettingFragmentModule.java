/*
 * Registers DrawerSettingFragment for injection in the support-fragment map. Its subcomponent
 * installs no modules of its own, so it resolves everything from its parent.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DrawerSettingFragmentModule.Subcomponent.class)
public abstract class DrawerSettingFragmentModule {

	private DrawerSettingFragmentModule() {
	}

	@dagger.Subcomponent
	public interface Subcomponent extends AndroidInjector<DrawerSettingFragment> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<DrawerSettingFragment> {
		}
	}

	/**
	 * The Fragment type here is the support-library one, so injection must go through the
	 * support-library injector, not the framework one.
	 */
	@Binds
	@IntoMap
	@FragmentKey(DrawerSettingFragment.class)
	abstract AndroidInjector.Factory<? extends Fragment>
	bindDrawerSettingFragmentInjectorFactory(Subcomponent.Builder builder);
}

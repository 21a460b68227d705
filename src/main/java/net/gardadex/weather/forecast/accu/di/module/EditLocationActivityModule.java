/*
 * Registers EditLocationActivity for injection. Its subcomponent installs
 * EditLocationFragmentModule, and the builder is stored in the Activity injector-factory map under
 * EditLocationActivity.class.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditLocationActivityModule.Subcomponent.class)
public abstract class EditLocationActivityModule {

	private EditLocationActivityModule() {
	}

	/**
	 * The subcomponent inherits every binding of its parent component and adds those of
	 * EditLocationFragmentModule.
	 */
	@dagger.Subcomponent(modules = EditLocationFragmentModule.class)
	public interface Subcomponent extends AndroidInjector<EditLocationActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<EditLocationActivity> {
		}
	}

	@Binds
	@IntoMap
	@ActivityKey(EditLocationActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindEditLocationActivityInjectorFactory(Subcomponent.Builder builder);
}

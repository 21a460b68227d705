/*
 * Registers ThemeStyleActivity for injection. The subcomponent installs StyleModule, whose
 * bindings become available inside it, and its builder is keyed by ThemeStyleActivity.class.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Activity;

import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ThemeStyleActivityModule.Subcomponent.class)
public abstract class ThemeStyleActivityModule {

	private ThemeStyleActivityModule() {
	}

	@dagger.Subcomponent(modules = StyleModule.class)
	public interface Subcomponent extends AndroidInjector<ThemeStyleActivity> {

		@dagger.Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ThemeStyleActivity> {
		}
	}

	/**
	 * A second entry with the same key anywhere in this map makes Dagger fail the build.
	 */
	@Binds
	@IntoMap
	@ActivityKey(ThemeStyleActivity.class)
	abstract AndroidInjector.Factory<? extends Activity>
	bindThemeStyleActivityInjectorFactory(Subcomponent.Builder builder);
}

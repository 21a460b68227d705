/*
 * Asks Dagger to create an AlertFragment injector subcomponent, and bind its factory into the
 * fragment map, through @ContributesAndroidInjector.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.ui.alert.AlertFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AlertActivityFragmentsModule {

    @ContributesAndroidInjector
    abstract AlertFragment contributeAlertFragmentInjector();
}

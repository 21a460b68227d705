/*
 * Contributes injectors for three style fragments; ActivityModule installs this module under
 * ThemeStyleActivity, so each fragment is injected through that activity's injector and can use
 * its bindings.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;
import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;
import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;

@Module
public abstract class StyleModule {

   @ContributesAndroidInjector
   abstract StyleFragment contributeStyleFragment();

   @ContributesAndroidInjector
   abstract WidgetStyleFragment contributeWidgetStyleFragment();

   @ContributesAndroidInjector
   abstract NotificationStytleFragment contributeNotificationStyleFragment();
}

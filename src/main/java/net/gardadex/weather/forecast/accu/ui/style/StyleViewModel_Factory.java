/*
 * Dagger factory that builds a new StyleViewModel on each get(), pulling App and AppSettings from
 * their providers at that moment. The static create and newStyleViewModel helpers let generated
 * component code either build the factory or call the constructor directly with values it already
 * has.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;

public final class StyleViewModel_Factory implements Factory<StyleViewModel> {
  private final Provider<App> appProvider;

  private final Provider<AppSettings> settingsProvider;

  public StyleViewModel_Factory(Provider<App> appProvider, Provider<AppSettings> settingsProvider) {
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StyleViewModel get() {
    return provideInstance(appProvider, settingsProvider);
  }

  public static StyleViewModel provideInstance(
      Provider<App> appProvider, Provider<AppSettings> settingsProvider) {
    // Nothing is cached here: two get() calls give two view models, and each call asks both
    // providers again.
    return new StyleViewModel(appProvider.get(), settingsProvider.get());
  }

  public static StyleViewModel_Factory create(
      Provider<App> appProvider, Provider<AppSettings> settingsProvider) {
    return new StyleViewModel_Factory(appProvider, settingsProvider);
  }

  /** Proxies {@link StyleViewModel#StyleViewModel(App, AppSettings)}. */
  public static StyleViewModel newStyleViewModel(App app, AppSettings settings) {
    // Bypasses the providers entirely, so the caller supplies both dependencies.
    return new StyleViewModel(app, settings);
  }
}

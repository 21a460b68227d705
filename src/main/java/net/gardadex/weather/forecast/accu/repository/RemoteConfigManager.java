/*
 * Wraps FirebaseRemoteConfig. fetchConfig first deciphers the API key from the currently active
 * values, then starts a fetch. On success the fetched values are activated and the key is
 * deciphered again. getApiKey returns null until fetchConfig has run at least once, while the
 * other getters read the active config directly on each call.
 */
package net.gardadex.weather.forecast.accu.repository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import net.gardadex.weather.forecast.accu.crypto.ApiKeyCipher;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RemoteConfigManager {

  private static final String KEY_API_KEY = "config_acc_api_key";
  private static final String KEY_WALLPAPER_LIST = "wallpaper_list";
  private static final String KEY_RADAR_TYPE = "weather_radar_type_v3";
  private static final String KEY_HOME_THEME_ICON = "home_theme_icon_v2";

  private FirebaseRemoteConfig remoteConfig;
  private String apiKey;

  /**
   * 15 minutes, or 900 seconds, is used as the cache expiration passed to fetch.
   */
  private static final long FETCH_INTERVAL_SECONDS = TimeUnit.MINUTES.toSeconds(15);
  public static final int TYPE_FIRST = 0;
  public static final int TYPE_SECOND = 1;
  public static final int TYPE_THIRD = 2;


  @Inject RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  private void onFetchComplete(Task<Void> task) {
    if (task.isSuccessful()) {
      // Activation has to happen before the read on the next line, or the key would still come
      // from the old values.
      remoteConfig.activateFetched();
      apiKey = ApiKeyCipher.decipher(remoteConfig.getString(KEY_API_KEY));
    }
  }

  public void fetchConfig() {
    FirebaseRemoteConfigSettings configSettings =
        remoteConfig.getInfo().getConfigSettings();
    long cacheExpiration = FETCH_INTERVAL_SECONDS;
    // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
    // retrieve values from the service.
    if (configSettings.isDeveloperModeEnabled()) {
      // A zero expiration makes every developer-mode fetch go to the service instead of the cache.
      cacheExpiration = 0;
    }
    // Reading before the fetch makes a key from the previously active values available while the
    // network request is still pending.
    apiKey = ApiKeyCipher.decipher(remoteConfig.getString(KEY_API_KEY));
    remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this::onFetchComplete);
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getWallpaperList() {
    return remoteConfig.getString(KEY_WALLPAPER_LIST);
  }

  public int getRadarType() {
    // The stored long is narrowed to int, so values outside the int range lose their high bits.
    return (int) remoteConfig.getLong(KEY_RADAR_TYPE);
  }

  public String getHomeThemeIcon() {
    return remoteConfig.getString(KEY_HOME_THEME_ICON);
  }
}

/*
 * View model behind the theme screens: it supplies fixed lists of notification and widget themes
 * and applies a chosen notification style. Applying saves the style through AppSettings. It then
 * either turns notifications on and starts the service or, when they are already on, tells the
 * service to switch theme. The injected preferences object is used only for toggling; the other
 * settings calls are static and take the application.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.appwidget.AppolloWidget;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget21;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget41;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget42;
import net.gardadex.weather.forecast.accu.appwidget.ClockSenseWidget;
import net.gardadex.weather.forecast.accu.appwidget.NormalWeatherWidget42;
import net.gardadex.weather.forecast.accu.appwidget.WeatherDailyWidget;
import net.gardadex.weather.forecast.accu.appwidget.WeatherTransparentDailyWidget;
import net.gardadex.weather.forecast.accu.model.NotificationThemeModel;
import net.gardadex.weather.forecast.accu.model.ThemeEntry;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.notification.NotificationStyle;

public class StyleViewModel extends AndroidViewModel {

    private AppSettings preferences;

    @Inject
    public StyleViewModel(@NonNull App application, AppSettings preferences) {
        super(application);

        this.preferences = preferences;
    }

    /**
     * The theme is saved first in both branches; with notifications off, toggling turns them on
     * and the early return skips sendSwitchTheme, so only one of the two service calls runs.
     */
    void setNotificationStyle(@NotificationStyle int theme) {
        AppSettings.setNotificationTheme(getApplication(), theme);

        if (! AppSettings.isNotificationOn(getApplication())) {
            preferences.toggleNotification();

            NotificationService.startNotificationServiceIfEnabled(getApplication());

            return;
        }

        NotificationService.sendSwitchTheme(getApplication());
    }

    /**
     * Builds a new LiveData with four hard-coded themes on every call, so each caller gets its own
     * holder and later calls never update earlier observers. The ids run 0, 1, 3, 2 against
     * preview images 1 to 4, so list position and id differ for the last two; the id is what
     * setNotificationStyle receives.
     */
    LiveData<List<NotificationThemeModel>> notificationThemes() {
        MutableLiveData<List<NotificationThemeModel>> liveData = new MutableLiveData<>();
        List<NotificationThemeModel> models = new ArrayList<>();
        models.add(new NotificationThemeModel(0, "Hoeel", 1, "file:///android_asset/image/notification_1.jpg", null, 0, null));
        models.add(new NotificationThemeModel(1, "Hoeel", 1, "file:///android_asset/image/notification_2.jpg", null, 0, null));
        models.add(new NotificationThemeModel(3, "Hoeel", 1, "file:///android_asset/image/notification_3.jpg", null, 0, null));
        models.add(new NotificationThemeModel(2, "Hoeel", 1, "file:///android_asset/image/notification_4.jpg", null, 0, null));
        // setValue must run on the main thread, so this method must be called from it.
        liveData.setValue(models);
        return liveData;
    }

    /**
     * Eight widget themes with ids 0 to 7 in list order, each paired with a preview drawable and a
     * widget class; like notificationThemes, it returns a fresh LiveData on each call.
     */
    LiveData<List<ThemeEntry>> widgetThemes() {
        MutableLiveData<List<ThemeEntry>> liveData = new MutableLiveData<>();
        List<ThemeEntry> models = new ArrayList<>();
        models.add(new ThemeEntry(0, "Moment", 1, R.drawable.widget_4x1_transparent, null,0 ,null, ClassicWeatherWidget41.class));
        models.add(new ThemeEntry(1, "Zing", 1, R.drawable.widget_4x2_transparent_5, null,0 ,null, WeatherTransparentDailyWidget.class));
        models.add(new ThemeEntry(2, "Eternity", 1, R.drawable.widget_sense, null,0 ,null, ClockSenseWidget.class));
        models.add(new ThemeEntry(3, "Apollo", 1, R.drawable.widget_preview_appollo, null,0 ,null, AppolloWidget.class));
        models.add(new ThemeEntry(4, "Fantastic", 1, R.drawable.widget_4x2_normal_5, null,0 ,null, WeatherDailyWidget.class));
        models.add(new ThemeEntry(5, "Paradise", 1, R.drawable.widget_4x2_normal, null,0 ,null, NormalWeatherWidget42.class));
        models.add(new ThemeEntry(6, "Little Moment", 1, R.drawable.widget_2x1_transparent, null,0 ,null, ClassicWeatherWidget21.class));
        models.add(new ThemeEntry(7, "Cosy", 1, R.drawable.widget_4x2_transparent, null,0 ,null, ClassicWeatherWidget42.class));

        liveData.setValue(models);
        return liveData;
    }
}

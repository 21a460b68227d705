/*
 * Keeps the app's settings in one private SharedPreferences file: unit choices, feature switches,
 * VIP level, current location and pager position, and one-way flags for rating, upgrade and launch
 * counts. Static getters and setters read and write that file directly with any Context, falling
 * back to the application context on null. The singleton's instance setters also write the file,
 * then publish changes through the MutableLiveData fields of LiveDataHolder, which callers watch
 * through the observe methods. Those fields are filled from the file by a task posted to the main
 * thread when the singleton is built, so they stay empty until that task runs. initDefaults fills
 * in unset temperature and wind units from the locale.
 */
package net.gardadex.weather.forecast.accu.prefs;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.vip.VipLevel;
import net.gardadex.weather.forecast.accu.service.notification.NotificationStyle;

/**
 * 记录应用配置项目
 */

public class AppSettings {
    /**
     * Every key here and in the nested classes lives in this one file, so renaming a key string
     * leaves the value stored under the old name unread.
     */
    private static final String PREFS_NAME = "APP_SETTING_PREF";
    private static final String LAST_LOCAL_KEY = "KEY_LAST_LOCAL_KET";
    private static final String TEMP_UNIT_KEY = "KEY_TEMP_UNIT";
    private static final String WIND_UNIT_KEY = "KEY_WIND_UNIT";
    private static final String PRESSURE_UNIT_KEY = "KEY_PRESSURE_UNIT";
    private static final String VISIBILITY_UNIT_KEY = "KEY_VISIBILITY_UNIT";
    private static final String SWIPE_TIP_KEY = "KEY_HAS_SHOWN_SWIPE_TIP";
    /**
     * Joined with a location string to form one flag per location: this prefix plus "X" is the
     * flag for X.
     */
    private static final String AUTO_LOCATION_CONFIRM_KEY_PREFIX = "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_";
    private static final String VIP_TYPE_KEY = "KEY_VIP_TYPE";
    private static final String WEATHER_PAGER_POSITION_KEY = "KEY_WEATHER_PAGER_POSTION_KEY";
    /**
     * Holds a System.currentTimeMillis() stamp that isClosedRecently reads.
     */
    private static final String LAST_CLOSE_TIME_KEY = "last_click_close_time";
    private static final String NOTIFICATION_THEME_KEY = "KEY_NOTIFICATION_THEME";
    private static final String LOCKER_THEME_KEY = "KEY_LOCKER_THEME";
    private static final String LOCKER_WALLPAPER_KEY = "KEY_LOCKER_WALLPAPER";

    //功能
    private static final String NOTIFICATION_SWITCH_KEY = "FUNCTION_NOTIFICATION_SWITCH";
    private static final String LOCKER_SWITCH_KEY = "FUNCTION_LOCKER_SWITCH";
    private static final String DAILY_WEATHER_SWITCH_KEY = "FUNCTION_DAILY_WEATHER_SWITCH";

    /**
     * Set once from App.getAppContext(); the instance methods use it instead of a caller's
     * context.
     */
    private Context appContext;
    private LiveDataHolder liveData;

    /**
     * Private so that only InstanceHolder builds the single instance; creating LiveDataHolder here
     * schedules its first refresh.
     */
    private AppSettings() {
        appContext = App.getAppContext();
        liveData = new LiveDataHolder();
    }

    /**
     * The first call loads InstanceHolder, whose class initialization runs the constructor once.
     */
    public static AppSettings getInstance() {
        return AppSettings.InstanceHolder.INSTANCE;
    }

    /**
     * Stores a unit only when none is saved, so a user's choice survives later calls. It goes
     * through the instance setters, and because the old value is UNSET they always call
     * LiveData.setValue, so this must run on the main thread.
     */
    public static void initDefaults(Context context) {
        if (AppSettings.getTempUnit(context) == TempUnit.UNSET) {
            //check country
            if (Locale.getDefault().getCountry().equals(Locale.US.getCountry())) {
                AppSettings.getInstance().setTempUnit(TempUnit.FAHRENHEIT);
            } else {
                AppSettings.getInstance().setTempUnit(TempUnit.CELSIUS);
            }
        }

        if (AppSettings.getWindUnit(context) == WindUnit.UNSET) {

            // The wind check uses the language, not the country: en_GB gets MPH, ru_RU gets
            // METRES_PER_SECOND and de_DE gets KMH.
            if (Locale.getDefault().getLanguage().startsWith(Locale.ENGLISH.getLanguage())) {
                AppSettings.getInstance().setWindUnit(WindUnit.MPH);
            } else if ("ru".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
                AppSettings.getInstance().setWindUnit(WindUnit.METRES_PER_SECOND);
            } else {
                AppSettings.getInstance().setWindUnit(WindUnit.KMH);
            }
        }
    }

    /**
     * A static write: the value is saved, but no LiveData is told.
     */
    public static void setNotificationTheme(Context context, @NotificationStyle int theme) {
        getEditor(context).putInt(NOTIFICATION_THEME_KEY, theme).apply();
    }

    /**
     * The value saved here is the suffix that clearAutoLocationConfirm uses to build its
     * per-location flag.
     */
    public static void setLastLocal(Context context, String pageInfo) {
        getEditor(context).putString(LAST_LOCAL_KEY, pageInfo).apply();
    }

    public static String getLockerWallpaper(Context context) {
        return getPreferences(context).getString(LOCKER_WALLPAPER_KEY, null);
    }

    /**
     * Returns true unless false was stored for this exact key: an empty key, a missing entry and
     * any exception all give true. Only clearAutoLocationConfirm writes false.
     */
    public static boolean isAutoLocationConfirmed(Context context, String key) {
        try {
            if (StringUtils.isEmpty(key)) {
                return true;
            }
            return getPreferences(context).getBoolean(AUTO_LOCATION_CONFIRM_KEY_PREFIX + key, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns the stored path as a File only when the file exists and has a nonzero length; a
     * missing, deleted or empty file gives null.
     */
    public static File getLockerWallpaperFile(Context context) {
        String info = getLockerWallpaper(context);
        if (info != null) {
            File file = new File(info);
            if (file.exists() && file.length() > 0) {
                return file;
            }
        }
        return null;
    }

    public static String getWeatherPagerPosition(Context context) {
        return getPreferences(context).getString(WEATHER_PAGER_POSITION_KEY, null);
    }

    public static String getLastLocal(Context context) {
        return getPreferences(context).getString(LAST_LOCAL_KEY, null);
    }

    public static void markSwipeTipShown(Context context) {
        try {
            getEditor(context).putBoolean(SWIPE_TIP_KEY, true).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasShownSwipeTip(Context context) {
        try {
            return getPreferences(context).getBoolean(SWIPE_TIP_KEY, false);
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure counts as already shown, so the tip is skipped rather than repeated.
            return true;
        }
    }

    /**
     * Sets the flag for the location saved by setLastLocal to false, so isAutoLocationConfirmed
     * returns false for it. Does nothing when no last location is stored.
     */
    public static void clearAutoLocationConfirm(Context context) {
        try {
            String position = getLastLocal(context);
            if (StringUtils.isEmpty(position)) {
                return;
            }
            getEditor(context).putBoolean(AUTO_LOCATION_CONFIRM_KEY_PREFIX + position, false).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateLastCloseTime(Context context) {
        try {
            getEditor(context).putLong(LAST_CLOSE_TIME_KEY, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when less than a day has passed since updateLastCloseTime. With nothing stored,
     * lastClose is 0, diff is the full epoch time and the result is false. A stamp 2 hours old
     * gives 7,200,000 ms, which is under 86,400,000, so true. A stamp later than now gives a
     * negative diff and also true.
     */
    public static boolean isClosedRecently(Context context) {
        try {
            long lastClose = getPreferences(context).getLong(LAST_CLOSE_TIME_KEY, 0);
            long diff = System.currentTimeMillis() - lastClose;
            if (diff < TimeUnit.DAYS.toMillis(1)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @TempUnit
    public static int getTempUnit(Context context) {
        // Returns UNSET until initDefaults or setTempUnit stores a value.
        return getPreferences(context).getInt(TEMP_UNIT_KEY, TempUnit.UNSET);
    }

    @WindUnit
    public static int getWindUnit(Context context) {
        return getPreferences(context).getInt(WIND_UNIT_KEY, WindUnit.UNSET);
    }

    @VisibilityUnit
    public static int getVisibilityUnit(Context context) {
        // Unlike temperature and wind, a missing visibility unit reads as KILOMETERS, not UNSET.
        return getPreferences(context).getInt(VISIBILITY_UNIT_KEY, VisibilityUnit.KILOMETERS);
    }

    @PressureUnit
    public static int getPressureUnit(Context context) {
        // A missing pressure unit reads as 0.
        return getPreferences(context).getInt(PRESSURE_UNIT_KEY, 0);
    }

    /**
     * When never toggled, the notification reads as on, while the daily weather and locker
     * switches read as off.
     */
    public static boolean isNotificationOn(Context context) {
        return getPreferences(context).getBoolean(NOTIFICATION_SWITCH_KEY, true);
    }

    public static boolean isDailyWeatherOn(Context context) {
        return getPreferences(context).getBoolean(DAILY_WEATHER_SWITCH_KEY, false);
    }

    public static boolean isLockerOn(Context context) {
        return getPreferences(context).getBoolean(LOCKER_SWITCH_KEY, false);
    }

    @VipLevel
    public static int getVipType(Context context) {
        return getPreferences(context).getInt(VIP_TYPE_KEY, VipLevel.NORMAL);
    }

    @NotificationStyle
    public static int getNotificationTheme(Context context) {
        return getPreferences(context).getInt(NOTIFICATION_THEME_KEY, NotificationStyle.STYLE_PLAIN);
    }

    /**
     * Any stored level other than NORMAL counts as VIP; nothing stored reads as NORMAL, so false.
     */
    public static boolean isVip(Context context) {
        int type = getVipType(context);
        if (type == VipLevel.NORMAL) {
            return false;
        }
        return true;
    }

    /**
     * Reads the same flag as RatePrefs.isRateMe.
     */
    public static boolean isRated(Context context) {
        return net.gardadex.weather.forecast.accu.prefs.AppSettings.RatePrefs.isRateMe(context);
    }

    /**
     * The SIM's country code, or "" when there is none.
     */
    public static String getMainCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimCountryIso() != null ? manager.getSimCountryIso() : "";
    }

    /**
     * The country of the device's locale.
     */
    public static String getFallbackCode(Context context) {
        return Locale.getDefault().getCountry();
    }

    /**
     * A null context falls back to App.getAppContext(). Every getter and setter here, including the
     * nested classes, reads and writes the same PREFS_NAME file.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        if (context == null) {
            context = App.getAppContext();
        }
        return getPreferences(context).edit();
    }

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            context = App.getAppContext();
        }
        // Every accessor ends here, which is why all keys share PREFS_NAME; MODE_PRIVATE keeps the
        // file private to this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Always writes, but notifies only when the stored value changes, comparing against the file
     * rather than the LiveData. apply updates the in-memory preferences at once, so a read right
     * after sees the new unit. setValue requires the main thread.
     */
    public void setTempUnit(@TempUnit int unit) {
        int old = getTempUnit(appContext);
        getEditor(appContext).putInt(TEMP_UNIT_KEY, unit).apply();

        if (old != unit) {
            liveData.tempUnit.setValue(unit);
        }
    }

    /**
     * Writes and emits the location only when it differs from the stored one, but always passes it
     * on to setPagerPosition, so the pager follows even a repeated call.
     */
    public void setCurrentLocation(String location) {
        if (!ObjectUtils.equals(getCurrentLocation(), location)) {
            LocationPrefs.setSettingLocation(appContext, location);
            liveData.location.setValue(location);
        }
        setPagerPosition(location);
    }

    public String getCurrentLocation() {
        return LocationPrefs.getSettingLocation(appContext);
    }

    /**
     * Same write-then-notify-on-change pattern as setTempUnit.
     */
    public void setWindUnit(@WindUnit int unit) {
        int old = getWindUnit(appContext);
        getEditor(appContext).putInt(WIND_UNIT_KEY, unit).apply();

        if (old != unit) {
            liveData.windUnit.setValue(unit);
        }
    }

    /**
     * Always persists the position, and emits only when the LiveData's current value differs.
     * refresh never loads this LiveData, so it stays empty until the first call here.
     */
    public void setPagerPosition(String location) {
        persistPagerPosition(location);

        if (!ObjectUtils.equals(liveData.pagerPosition.getValue(), location)) {
            liveData.pagerPosition.setValue(location);
        }
    }

    public LiveData<String> observeCurrentLocation() {
        return liveData.location;
    }

    /**
     * Same write-then-notify-on-change pattern as setTempUnit.
     */
    public void setVisibilityUnit(@VisibilityUnit int unit) {
        int old = getVisibilityUnit(appContext);
        getEditor(appContext).putInt(VISIBILITY_UNIT_KEY, unit).apply();

        if (old != unit) {
            liveData.visibilityUnit.setValue(unit);
        }
    }

    /**
     * Writes the pager key without touching the LiveData, so observers are not told.
     */
    public void persistPagerPosition(String location) {
        getEditor(appContext).putString(WEATHER_PAGER_POSITION_KEY, location).apply();
    }

    public LiveData<String> observePagerPosition() {
        return liveData.pagerPosition;
    }

    /**
     * Same pattern as setTempUnit; the old value read here is 0 when nothing is stored.
     */
    public void setPressureUnit(@PressureUnit int unit) {
        int old = getPressureUnit(appContext);
        getEditor(appContext).putInt(PRESSURE_UNIT_KEY, unit).apply();

        if (old != unit) {
            liveData.pressureUnit.setValue(unit);
        }
    }

    public LiveData<Integer> observeTempUnit() {
        return liveData.tempUnit;
    }

    /**
     * Compares with the LiveData, not the file: before refresh runs the value is null, so any
     * level is written. postValue lets this run off the main thread, but the new level reaches
     * getValue and observers only on a later main-thread pass.
     */
    public void setVipType(@VipLevel int level) {
        if (!ObjectUtils.equals(liveData.vipType.getValue(), level)) {
            getEditor(appContext).putInt(VIP_TYPE_KEY, level).apply();
            liveData.vipType.postValue(level);
        }
    }

    public LiveData<Integer> observeWindUnit() {
        return liveData.windUnit;
    }

    public LiveData<Integer> observeVisibilityUnit() {
        return liveData.visibilityUnit;
    }

    public LiveData<Integer> observePressureUnit() {
        return liveData.pressureUnit;
    }

    /**
     * Flips the stored flag and pushes the new value, unless the LiveData already holds something
     * other than the old stored value. Example: stored false and LiveData false writes true and
     * sets true. Stored false with LiveData true writes true and leaves the LiveData at true.
     */
    public void toggleNotification() {
        boolean old = isNotificationOn(appContext);
        getEditor(appContext).putBoolean(NOTIFICATION_SWITCH_KEY, !old).apply();
        Boolean current = liveData.notificationOn.getValue();
        if (current != null && current != old) {
            return;
        }
        liveData.notificationOn.setValue(!old);
    }

    public LiveData<Boolean> observeNotification() {
        return liveData.notificationOn;
    }

    /**
     * Same flip logic as toggleNotification, with an analytics event named by the new state logged
     * before the write.
     */
    public void toggleLocker() {
        boolean old = isLockerOn(appContext);
        Analytics.logEvent(!old ? "打开锁屏" : "关闭锁屏");
        getEditor(appContext).putBoolean(LOCKER_SWITCH_KEY, !old).apply();
        Boolean current = liveData.lockerOn.getValue();
        if (current != null && current != old) {
            return;
        }
        liveData.lockerOn.setValue(!old);
    }

    public LiveData<Boolean> observeLocker() {
        return liveData.lockerOn;
    }

    /**
     * Same flip logic as toggleNotification, for the daily weather switch.
     */
    public void toggleDailyWeather() {
        boolean oldValue = isDailyWeatherOn(appContext);
        getEditor(appContext).putBoolean(DAILY_WEATHER_SWITCH_KEY, !oldValue).apply();
        Boolean current = liveData.dailyWeatherOn.getValue();
        if (current != null && current != oldValue) {
            return;
        }
        liveData.dailyWeatherOn.setValue(!oldValue);
    }

    public LiveData<Boolean> observeDailyWeather() {
        return liveData.dailyWeatherOn;
    }

    public LiveData<Integer> observeVipType() {
        return liveData.vipType;
    }

    /**
     * Emits when a setting the notification shows changes: the temperature unit.
     */
    public LiveData<Integer> getSettingChanges() {
        return liveData.tempUnit;
    }

    /**
     * One-way flags: each mark method stores true and nothing here stores false, so each is-method
     * reads false until its mark method has run.
     */
    public static class RatePrefs {
        private static final String RATE_ME_KEY = "KEY_RATE_ME";
        private static final String RATE_FIVE_STAR_KEY = "KEY_RATE_FIVE_START";
        private static final String RATE_FEEDBACK_KEY = "KEY_HAD_RATE_ME_FEEDBACK";

        public static void markRateMe(Context context) {
            getEditor(context).putBoolean(RATE_ME_KEY, true).apply();
        }

        public static boolean isRateMe(Context context) {
            return getPreferences(context).getBoolean(RATE_ME_KEY, false);
        }

        public static void markRateFiveStar(Context context) {
            getEditor(context).putBoolean(RATE_FIVE_STAR_KEY, true).apply();
        }

        public static boolean isRateFiveStar(Context context) {
            return getPreferences(context).getBoolean(RATE_FIVE_STAR_KEY, false);
        }

        public static void markRateFeedback(Context context) {
            getEditor(context).putBoolean(RATE_FEEDBACK_KEY, true).apply();
        }

        public static boolean isRateFeedback(Context context) {
            return getPreferences(context).getBoolean(RATE_FEEDBACK_KEY, false);
        }
    }

    /**
     * One-way flag: reads false until markUpgradeShown stores true.
     */
    public static class UpgradePrefs {
        private static final String UPGRADE_SHOWN_KEY = "KEY_HAD_SHOW_UPGRADE";

        public static void markUpgradeShown(Context context) {
            getEditor(context).putBoolean(UPGRADE_SHOWN_KEY, true).apply();
        }

        public static boolean isUpgradeShown(Context context) {
            return getPreferences(context).getBoolean(UPGRADE_SHOWN_KEY, false);
        }
    }

    public static class LauncherPrefs {
        private static final String LAUNCHER_COUNT_KEY = "KEY_MAIN_LAUNCHER_COUNT";

        /**
         * Reads the count and then writes it; with nothing stored, the first call stores 1.
         */
        public static void incrementLauncherCount(Context context) {
            int current = getLauncherCount(context);
            getEditor(context).putInt(LAUNCHER_COUNT_KEY, current + 1).apply();
        }

        public static int getLauncherCount(Context context) {
            return getPreferences(context).getInt(LAUNCHER_COUNT_KEY, 0);
        }
    }

    /**
     * The city list is kept as one string built by StringUtils.listToString and read back with
     * stringToList, so each change rewrites the whole list.
     */
    private static class LocationPrefs {
        private static final String CITY_LIST_KEY = "KEY_CITY_LIST";
        private static final String USER_LOCATION_OPEN_KEY = "KEY_IS_OPEN_USER_LOCATION";

        private static final String SETTING_LOCATION_KEY = "KEY_SETTING_LOCATION";
        private static final String PAGER_LOCATION_KEY = "KEY_PAGER_LOCATION";

        public static String getPagerLocation(Context context) {
            return getPreferences(context).getString(PAGER_LOCATION_KEY, null);
        }

        private static void saveCityList(Context context, List<String> cities) {
            getEditor(context).putString(CITY_LIST_KEY, StringUtils.listToString(cities)).apply();
        }

        /**
         * Adds the city only if it is not already present, and returns whether the list changed.
         */
        private static boolean addCity(Context context, String city) {
            List<String> cities = loadCityList(context);
            if (!cities.contains(city)) {
                cities.add(city);
                saveCityList(context, cities);
                return true;
            }
            return false;
        }

        private static List<String> loadCityList(Context context) {
            String result = getPreferences(context).getString(CITY_LIST_KEY, null);
            return StringUtils.stringToList(result);
        }

        /**
         * Removes the first matching entry and returns whether anything was removed.
         */
        private static boolean removeCity(Context context, String city) {
            List<String> cities = loadCityList(context);
            if (cities.contains(city)) {
                cities.remove(city);
                saveCityList(context, cities);
                return true;
            }
            return false;
        }

        private static void setSettingLocation(Context context, String location) {
            getEditor(context).putString(SETTING_LOCATION_KEY, location).apply();
        }

        /**
         * Returns false without writing when the list is already empty.
         */
        private static boolean clearCityList(Context context) {
            List<String> list = loadCityList(context);
            if (!list.isEmpty()) {
                saveCityList(context, null);
                return true;
            }
            return false;
        }

        private static String getSettingLocation(Context context) {
            return getPreferences(context).getString(SETTING_LOCATION_KEY, null);
        }

        private static void setPagerLocation(Context context, String location) {
            getEditor(context).putString(PAGER_LOCATION_KEY, location).apply();
        }
    }

    /**
     * An inner class rather than a static one, so refresh can reach appContext and
     * getCurrentLocation of the singleton.
     */
    private class LiveDataHolder {
        private final MutableLiveData<String> location = new MutableLiveData<>();
        private final MutableLiveData<Integer> tempUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> windUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> pressureUnit = new MutableLiveData<>();
        private final MutableLiveData<Integer> visibilityUnit = new MutableLiveData<>();
        private final MutableLiveData<Boolean> notificationOn = new MutableLiveData<>();
        private final MutableLiveData<Boolean> lockerOn = new MutableLiveData<>();
        private final MutableLiveData<Boolean> dailyWeatherOn = new MutableLiveData<>();
        private final MutableLiveData<Integer> vipType = new MutableLiveData<>();
        private final MutableLiveData<String> pagerPosition = new MutableLiveData<>();

        {
            // The instance initializer posts refresh to the main thread instead of running it now,
            // because setValue must be called on the main thread and the singleton may be built on
            // another one. Until the task runs, every LiveData here holds null.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> refresh());
        }

        /**
         * Copies the stored values into the LiveData fields, overwriting anything set earlier;
         * pagerPosition is left as it is.
         */
        private void refresh() {
            location.setValue(AppSettings.this.getCurrentLocation());
            tempUnit.setValue(AppSettings.getTempUnit(appContext));
            windUnit.setValue(AppSettings.getWindUnit(appContext));
            pressureUnit.setValue(AppSettings.getPressureUnit(appContext));
            visibilityUnit.setValue(AppSettings.getVisibilityUnit(appContext));
            notificationOn.setValue(AppSettings.isNotificationOn(appContext));
            lockerOn.setValue(AppSettings.isLockerOn(appContext));
            dailyWeatherOn.setValue(AppSettings.isDailyWeatherOn(appContext));
            vipType.setValue(AppSettings.getVipType(appContext));
        }
    }

    /**
     * INSTANCE is built when getInstance first touches this class. The lint suppression covers
     * keeping a Context in a static field; it holds what App.getAppContext() returned.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AppSettings INSTANCE = new AppSettings();
    }
}

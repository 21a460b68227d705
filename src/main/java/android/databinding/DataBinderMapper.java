/*
 * Translates between three kinds of identifiers used by data binding. It maps layout resource ids
 * to newly built binding objects, view tag strings to layout resource ids, and small integer
 * property ids to property names. The usual path takes two calls: getLayoutId turns a tag such as
 * "layout/fragment_home_0" into R.layout.fragment_home, and getDataBinder then builds
 * FragmentHomeBindingImpl over the root view. No method keeps state between calls; the only static
 * data is the name table in InnerBrLookup. Anything unknown yields null or 0, so callers must
 * check every result.
 */
package android.databinding;

import android.view.View;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.databinding.*;

/**
 * Visible only inside android.databinding because the class has no public modifier, even though
 * its constructor is public.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Builds the binding for the root view of one layout by switching on the resource id and
     * passing the component and view unchanged to that layout's BindingImpl constructor. Nothing
     * is cached, so two calls for the same view give two separate bindings. Case labels must be
     * compile-time constants, so this switch compiles only while the R.layout fields are final
     * static ints. Any id without a case, including the 0 that getLayoutId returns for an unknown
     * tag, falls through to the null return.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            // Each data-bound layout needs a case here and a matching tag case in getLayoutId; a
            // layout missing here resolves from its tag but still gets null.
            case R.layout.activity_alert:
                return new ActivityAlertBindingImpl(bindingComponent, view);
            // Class names do not always follow the layout name: activity_daily_detail maps to
            // DailyDetailBindingImpl. Look up the class for each layout rather than deriving it.
            case R.layout.activity_daily_detail:
                return new DailyDetailBindingImpl(bindingComponent, view);
            case R.layout.activity_daily_forecast:
                return new DailyForecastBindingImpl(bindingComponent, view);
            // activity_weather_briefing is bound by BriefWeatherBindingImpl, another class name
            // not derived from its layout.
            case R.layout.activity_weather_briefing:
                return new BriefWeatherBindingImpl(bindingComponent, view);
            case R.layout.dialog_location_confirm:
                return new LocationConfirmDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_location_tips:
                return new LocationTipsDialogBindingImpl(bindingComponent, view);
            // dialog_notification_theme_apply maps to ThemeApplyDialogBindingImpl, with Dialog
            // moved to the end of the class name.
            case R.layout.dialog_notification_theme_apply:
                return new ThemeApplyDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_rate:
                return new RateDialogBindingImpl(bindingComponent, view);
            case R.layout.dialog_switch_city:
                return new DialogSwitchCityBindingImpl(bindingComponent, view);
            case R.layout.dialog_upgrade_info:
                return new DialogUpgradeInfoBindingImpl(bindingComponent, view);
            case R.layout.dialog_wallpaper_download:
                return new DialogWallpaperDownloadBindingImpl(bindingComponent, view);
            case R.layout.dialog_widget_tips:
                return new DialogWidgetTipsBindingImpl(bindingComponent, view);
            case R.layout.drawer_setting_footer:
                return new DrawerSettingFooterBindingImpl(bindingComponent, view);
            case R.layout.fragment_alert:
                return new FragmentAlertBindingImpl(bindingComponent, view);
            case R.layout.fragment_city_search:
                return new FragmentCitySearchBindingImpl(bindingComponent, view);
            case R.layout.fragment_daily_detail:
                return new FragmentDailyDetailBindingImpl(bindingComponent, view);
            case R.layout.fragment_daily_forecast:
                return new FragmentDailyForecastBindingImpl(bindingComponent, view);
            case R.layout.fragment_daily_pager:
                return new FragmentDailyPagerBindingImpl(bindingComponent, view);
            case R.layout.fragment_drawer_setting:
                return new FragmentDrawerSettingBindingImpl(bindingComponent, view);
            // These fragment layouts map to class names ending in Fragment:
            // WeatherFragmentBindingImpl, RadarFragmentBindingImpl and
            // RadarDarkSkyFragmentBindingImpl.
            case R.layout.fragment_weather:
                return new WeatherFragmentBindingImpl(bindingComponent, view);
            case R.layout.fragment_weather_radar:
                return new RadarFragmentBindingImpl(bindingComponent, view);
            case R.layout.fragment_weather_radar_darysky:
                return new RadarDarkSkyFragmentBindingImpl(bindingComponent, view);
            case R.layout.holder_indices:
                return new HolderIndicesBindingImpl(bindingComponent, view);
            case R.layout.holder_outdoor:
                return new HolderOutdoorBindingImpl(bindingComponent, view);
            case R.layout.holder_radar_map:
                return new HolderRadarMapBindingImpl(bindingComponent, view);
            case R.layout.holder_rec_item:
                return new HolderRecItemBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_current:
                return new HolderWeatherCurrentBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_daily:
                return new HolderWeatherDailyBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_detail:
                return new HolderWeatherDetailBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_hourly:
                return new HolderWeatherHourlyBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_sun_moon:
                return new HolderWeatherSunMoonBindingImpl(bindingComponent, view);
            case R.layout.holder_weather_wind:
                return new HolderWeatherWindBindingImpl(bindingComponent, view);
            // item_air_and_pollen and the later holder_air_and_pollen are separate layouts with
            // separate classes, ItemAirAndPollenBindingImpl and AirAndPollenBindingImpl, and must
            // not be swapped.
            case R.layout.item_air_and_pollen:
                return new ItemAirAndPollenBindingImpl(bindingComponent, view);
            // item_wallpaper is bound by LockerWallpaperBindingImpl, not by a class named after
            // the layout.
            case R.layout.item_wallpaper:
                return new LockerWallpaperBindingImpl(bindingComponent, view);
            case R.layout.item_weather_locker_hours:
                return new WeatherLockerHoursBindingImpl(bindingComponent, view);
            case R.layout.item_widget:
                return new WidgetItemBindingImpl(bindingComponent, view);
            // From here the cases are ordered by binding class name rather than layout name, so a
            // layout may sit in either run. Check both runs before adding a case; a duplicate
            // label does not compile.
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_select_city:
                return new ActivitySelectCityBindingImpl(bindingComponent, view);
            case R.layout.activity_setting:
                return new ActivitySettingBindingImpl(bindingComponent, view);
            // holder_ad_main_wall and holder_ad_wall2 drop the Holder prefix in their classes:
            // AdMainWallBindingImpl and AdWall2BindingImpl.
            case R.layout.holder_ad_main_wall:
                return new AdMainWallBindingImpl(bindingComponent, view);
            case R.layout.holder_ad_wall2:
                return new AdWall2BindingImpl(bindingComponent, view);
            case R.layout.holder_air_and_pollen:
                return new AirAndPollenBindingImpl(bindingComponent, view);
            case R.layout.activity_appwidget_classic_config:
                return new AppWidgetClassicConfigBindingImpl(bindingComponent, view);
            case R.layout.item_daily_forecast:
                return new DailyForecastItemBindingImpl(bindingComponent, view);
            case R.layout.fragment_edit_location:
                return new FragmentEditLocationBindingImpl(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(bindingComponent, view);
            case R.layout.fragment_setting:
                return new FragmentSettingBindingImpl(bindingComponent, view);
            // item_hourly_forest maps to HourlyForecastItemBindingImpl, and item_select_locatioin
            // below maps to ItemSelectLocationBindingImpl. The resource names must stay as they
            // are, since R.layout names come from the layout file names.
            case R.layout.item_hourly_forest:
                return new HourlyForecastItemBindingImpl(bindingComponent, view);
            case R.layout.item_city:
                return new ItemCityBindingImpl(bindingComponent, view);
            case R.layout.item_city_select:
                return new ItemCitySelectBindingImpl(bindingComponent, view);
            case R.layout.item_menu_city:
                return new ItemMenuCityBindingImpl(bindingComponent, view);
            case R.layout.item_notification_theme:
                return new ItemNotificationThemeBindingImpl(bindingComponent, view);
            case R.layout.item_select_locatioin:
                return new ItemSelectLocationBindingImpl(bindingComponent, view);
            case R.layout.item_top_city:
                return new ItemTopCityBindingImpl(bindingComponent, view);
            // fragment_splash and the fragment_style layouts map to classes without a Fragment
            // prefix, such as SplashBindingImpl and StyleBindingImpl.
            case R.layout.fragment_splash:
                return new SplashBindingImpl(bindingComponent, view);
            case R.layout.fragment_style:
                return new StyleBindingImpl(bindingComponent, view);
            case R.layout.fragment_style_notification:
                return new StyleNotificationBindingImpl(bindingComponent, view);
            case R.layout.fragment_style_widget:
                return new StyleWidgetBindingImpl(bindingComponent, view);
        }
        // Callers must treat null as meaning no binding exists for this id.
        return null;
    }

    /**
     * This overload for layouts bound across several root views returns null for every input, so
     * no layout here can be bound from an array of views through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a view tag to its layout id. Each known tag has the form "layout/<layout name>_0"
     * and must match exactly, including case and the _0 suffix. For example,
     * "layout/dialog_rate_0" returns R.layout.dialog_rate, which getDataBinder turns into
     * RateDialogBindingImpl, while "layout/dialog_rate_1" returns 0.
     */
    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Each tag must name the same layout as its counterpart case in getDataBinder. The cases
        // follow the same order as getDataBinder, and duplicate tag strings do not compile.
        switch(tag) {
            case "layout/activity_alert_0":
                return R.layout.activity_alert;
            case "layout/activity_daily_detail_0":
                return R.layout.activity_daily_detail;
            case "layout/activity_daily_forecast_0":
                return R.layout.activity_daily_forecast;
            case "layout/activity_weather_briefing_0":
                return R.layout.activity_weather_briefing;
            case "layout/dialog_location_confirm_0":
                return R.layout.dialog_location_confirm;
            case "layout/dialog_location_tips_0":
                return R.layout.dialog_location_tips;
            case "layout/dialog_notification_theme_apply_0":
                return R.layout.dialog_notification_theme_apply;
            case "layout/dialog_rate_0":
                return R.layout.dialog_rate;
            case "layout/dialog_switch_city_0":
                return R.layout.dialog_switch_city;
            case "layout/dialog_upgrade_info_0":
                return R.layout.dialog_upgrade_info;
            case "layout/dialog_wallpaper_download_0":
                return R.layout.dialog_wallpaper_download;
            case "layout/dialog_widget_tips_0":
                return R.layout.dialog_widget_tips;
            case "layout/drawer_setting_footer_0":
                return R.layout.drawer_setting_footer;
            case "layout/fragment_alert_0":
                return R.layout.fragment_alert;
            case "layout/fragment_city_search_0":
                return R.layout.fragment_city_search;
            case "layout/fragment_daily_detail_0":
                return R.layout.fragment_daily_detail;
            case "layout/fragment_daily_forecast_0":
                return R.layout.fragment_daily_forecast;
            case "layout/fragment_daily_pager_0":
                return R.layout.fragment_daily_pager;
            case "layout/fragment_drawer_setting_0":
                return R.layout.fragment_drawer_setting;
            case "layout/fragment_weather_0":
                return R.layout.fragment_weather;
            case "layout/fragment_weather_radar_0":
                return R.layout.fragment_weather_radar;
            case "layout/fragment_weather_radar_darysky_0":
                return R.layout.fragment_weather_radar_darysky;
            case "layout/holder_indices_0":
                return R.layout.holder_indices;
            case "layout/holder_outdoor_0":
                return R.layout.holder_outdoor;
            case "layout/holder_radar_map_0":
                return R.layout.holder_radar_map;
            case "layout/holder_rec_item_0":
                return R.layout.holder_rec_item;
            case "layout/holder_weather_current_0":
                return R.layout.holder_weather_current;
            case "layout/holder_weather_daily_0":
                return R.layout.holder_weather_daily;
            case "layout/holder_weather_detail_0":
                return R.layout.holder_weather_detail;
            case "layout/holder_weather_hourly_0":
                return R.layout.holder_weather_hourly;
            case "layout/holder_weather_sun_moon_0":
                return R.layout.holder_weather_sun_moon;
            case "layout/holder_weather_wind_0":
                return R.layout.holder_weather_wind;
            case "layout/item_air_and_pollen_0":
                return R.layout.item_air_and_pollen;
            case "layout/item_wallpaper_0":
                return R.layout.item_wallpaper;
            case "layout/item_weather_locker_hours_0":
                return R.layout.item_weather_locker_hours;
            case "layout/item_widget_0":
                return R.layout.item_widget;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_select_city_0":
                return R.layout.activity_select_city;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/holder_ad_main_wall_0":
                return R.layout.holder_ad_main_wall;
            case "layout/holder_ad_wall2_0":
                return R.layout.holder_ad_wall2;
            case "layout/holder_air_and_pollen_0":
                return R.layout.holder_air_and_pollen;
            case "layout/activity_appwidget_classic_config_0":
                return R.layout.activity_appwidget_classic_config;
            case "layout/item_daily_forecast_0":
                return R.layout.item_daily_forecast;
            case "layout/fragment_edit_location_0":
                return R.layout.fragment_edit_location;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_setting_0":
                return R.layout.fragment_setting;
            case "layout/item_hourly_forest_0":
                return R.layout.item_hourly_forest;
            case "layout/item_city_0":
                return R.layout.item_city;
            case "layout/item_city_select_0":
                return R.layout.item_city_select;
            case "layout/item_menu_city_0":
                return R.layout.item_menu_city;
            case "layout/item_notification_theme_0":
                return R.layout.item_notification_theme;
            case "layout/item_select_locatioin_0":
                return R.layout.item_select_locatioin;
            case "layout/item_top_city_0":
                return R.layout.item_top_city;
            case "layout/fragment_splash_0":
                return R.layout.fragment_splash;
            case "layout/fragment_style_0":
                return R.layout.fragment_style;
            case "layout/fragment_style_notification_0":
                return R.layout.fragment_style_notification;
            case "layout/fragment_style_widget_0":
                return R.layout.fragment_style_widget;
        }
        // 0 means no layout; Android never assigns 0 as a resource id, so it cannot collide with a
        // real layout.
        return 0;
    }

    /**
     * Indexes the name table by property id: 0 gives "_all", 1 "item", 2 "currentCondition" and 5
     * "refreshing". An id below 0 or at or above the table length, such as 6 or -1, returns null.
     */
    String convertBrIdToString(int id) {
        // With six names, valid ids are 0 to 5; the check prevents ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means Java builds the array only when
     * convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position is its id, so reordering or removing entries changes the name
         * returned for every later id.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"item"
            ,"currentCondition"
            ,"timeZone"
            ,"listener"
            ,"refreshing"};
    }
}

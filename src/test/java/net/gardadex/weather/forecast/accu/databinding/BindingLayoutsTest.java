/*
 * Robolectric tests of the data-binding layer, inflating layouts through DataBindingUtil inside a
 * themed AppCompatActivity. The first test maps each layout to its generated Impl class and uses
 * reflection to require that every View field of that binding is filled. The second test gives
 * listener variables dynamic proxies that record method names into the shared calls list, then
 * clicks views and compares the recorded order. The last test binds a model and reads what the
 * image loader was asked to load from the view's tag. The calls list must be cleared between
 * groups, because every proxy appends to it.
 */
package net.gardadex.weather.forecast.accu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wm.weather.accuapi.current.CurrentConditionModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.brief.BriefWeatherActivity;
import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;
import net.gardadex.weather.forecast.accu.ui.main.UpgradeInfoDialog;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;
import net.gardadex.weather.forecast.accu.ui.setting.LocationSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Shared by every proxy from recorder, in call order, so assertions compare one ordered list
     * across several bindings.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Both inflater and parent come from the activity, so layouts resolve the app theme's
     * attributes.
     */
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create() so AppCompat widgets in the layouts find the attributes
        // they need.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        inflater = LayoutInflater.from(activity);
        parent = new FrameLayout(activity);
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The proxy implements just the one listener interface, and each click the binding
        // forwards becomes a method call on it.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object's own methods such as hashCode and toString go to the calls list instead of
            // being recorded, so only listener callbacks land in the list.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(calls, args);
            }
            calls.add(method.getName());
            // Every recorded callback returns null.
            return null;
        });
    }

    private <T extends ViewDataBinding> T inflate(int layout) {
        // The parent supplies layout params but attachToParent is false, so views never pile up in
        // it across inflations.
        T binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        // Bindings run now rather than on the next frame, so listeners and values are in place
        // before the test clicks or reads.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void everyLayoutInflatesToItsBindingWithAllViews() throws Exception {
        // Each row pairs a layout with the exact Impl class the binding must be; for example,
        // activity_daily_detail must give DailyDetailBindingImpl.
        Object[][] layouts = {
                {R.layout.activity_alert, ActivityAlertBindingImpl.class}, {R.layout.activity_daily_detail, DailyDetailBindingImpl.class},
                {R.layout.activity_daily_forecast, DailyForecastBindingImpl.class}, {R.layout.activity_weather_briefing, BriefWeatherBindingImpl.class},
                {R.layout.dialog_location_confirm, LocationConfirmDialogBindingImpl.class}, {R.layout.dialog_location_tips, LocationTipsDialogBindingImpl.class},
                {R.layout.dialog_notification_theme_apply, ThemeApplyDialogBindingImpl.class}, {R.layout.dialog_rate, RateDialogBindingImpl.class},
                {R.layout.dialog_switch_city, DialogSwitchCityBindingImpl.class}, {R.layout.dialog_upgrade_info, DialogUpgradeInfoBindingImpl.class},
                {R.layout.dialog_wallpaper_download, DialogWallpaperDownloadBindingImpl.class}, {R.layout.dialog_widget_tips, DialogWidgetTipsBindingImpl.class},
                {R.layout.drawer_setting_footer, DrawerSettingFooterBindingImpl.class}, {R.layout.fragment_alert, FragmentAlertBindingImpl.class},
                {R.layout.fragment_city_search, FragmentCitySearchBindingImpl.class}, {R.layout.fragment_daily_detail, FragmentDailyDetailBindingImpl.class},
                {R.layout.fragment_daily_forecast, FragmentDailyForecastBindingImpl.class}, {R.layout.fragment_daily_pager, FragmentDailyPagerBindingImpl.class},
                {R.layout.fragment_drawer_setting, FragmentDrawerSettingBindingImpl.class}, {R.layout.fragment_weather, WeatherFragmentBindingImpl.class},
                {R.layout.fragment_weather_radar, RadarFragmentBindingImpl.class}, {R.layout.fragment_weather_radar_darysky, RadarDarkSkyFragmentBindingImpl.class},
                {R.layout.holder_indices, HolderIndicesBindingImpl.class}, {R.layout.holder_outdoor, HolderOutdoorBindingImpl.class},
                {R.layout.holder_radar_map, HolderRadarMapBindingImpl.class}, {R.layout.holder_rec_item, HolderRecItemBindingImpl.class},
                {R.layout.holder_weather_current, HolderWeatherCurrentBindingImpl.class}, {R.layout.holder_weather_daily, HolderWeatherDailyBindingImpl.class},
                {R.layout.holder_weather_detail, HolderWeatherDetailBindingImpl.class}, {R.layout.holder_weather_hourly, HolderWeatherHourlyBindingImpl.class},
                {R.layout.holder_weather_sun_moon, HolderWeatherSunMoonBindingImpl.class}, {R.layout.holder_weather_wind, HolderWeatherWindBindingImpl.class},
                {R.layout.item_air_and_pollen, ItemAirAndPollenBindingImpl.class}, {R.layout.item_wallpaper, LockerWallpaperBindingImpl.class},
                {R.layout.item_weather_locker_hours, WeatherLockerHoursBindingImpl.class}, {R.layout.item_widget, WidgetItemBindingImpl.class}};
        for (Object[] entry : layouts) {
            ViewDataBinding binding = inflate((Integer) entry[0]);
            assertEquals(entry[1], binding.getClass());
            // The walk goes from the Impl up through the generated binding class and stops at
            // ViewDataBinding, so the library's own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields typed as a View are checked, and setAccessible is
                    // needed because generated Impl fields may be private.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // The message names the class and field, so a failure points at the view
                        // the binding left null.
                        assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void boundClicksReachTheirListeners() throws Exception {
        DrawerSettingFooterBinding footer = inflate(R.layout.drawer_setting_footer);
        footer.setListener(recorder(DrawerSettingFragment.SettingActionListener.class));
        // The clicks follow row order, so the expected list pairs rowItem1 with onRefreshClicked,
        // up to rowItem6 with onSettingsClicked.
        for (View row : new View[]{footer.rowItem1, footer.rowItem2, footer.rowItem3, footer.rowItem4, footer.rowItem5, footer.rowItem6}) {
            row.performClick();
        }
        assertEquals(Arrays.asList("onRefreshClicked", "onToggleClicked", "onHomeRefreshClicked", "onRateClicked",
                "onPrivacyPolicyClicked", "onSettingsClicked"), calls);

        // The list is cleared so this group of four bindings is judged alone; its six expected
        // names follow the click order below.
        calls.clear();
        ActivityWeatherBriefingBinding brief = inflate(R.layout.activity_weather_briefing);
        brief.setViewModel(recorder(BriefWeatherActivity.NavigationListener.class));
        brief.bodyLayout.performClick();
        brief.bgImage.performClick();
        DialogSwitchCityBinding switchCity = inflate(R.layout.dialog_switch_city);
        switchCity.setCallback(recorder(LocationSelectDialog.OnCancelClickListener.class));
        switchCity.cityText.performClick();
        DialogUpgradeInfoBinding upgrade = inflate(R.layout.dialog_upgrade_info);
        upgrade.setInfoCallback(recorder(UpgradeInfoDialog.UpgradeActionListener.class));
        upgrade.button.performClick();
        upgrade.closeImage.performClick();
        LocationConfirmDialogBinding confirm = inflate(R.layout.dialog_location_confirm);
        confirm.setHandler(recorder(LocationConfirmDialog.ConfirmListener.class));
        confirm.buttonLayout.performClick();
        assertEquals(Arrays.asList("onHomeSelected", "onSettingsSelected", "onCancelClicked", "onBuyClicked", "onCloseClicked",
                "onAccurate"), calls);

        calls.clear();
        RadarDarkSkyFragmentBinding radar = inflate(R.layout.fragment_weather_radar_darysky);
        // The proxy's interface is taken from the return type of getListener, and the variable is
        // set through setVariable rather than a typed setter.
        radar.setVariable(4, recorder(RadarDarkSkyFragmentBinding.class.getMethod("getListener").getReturnType()));
        radar.linearContainer.performClick();
        radar.ivLogo.performClick();
        radar.frameContainer.performClick();
        // Clicking this radio item is expected to reach onRadioChecked, the last of the four
        // recorded names.
        radar.rbItemC.performClick();
        assertEquals(Arrays.asList("onMenuClicked", "onBackClicked", "onMapClicked", "onRadioChecked"), calls);
    }

    @Test
    public void dataBoundItemsShowTheirValues() {
        // The model is built by hand with only its icon id set, so the binding has nothing else to
        // show.
        CurrentConditionModel condition = new CurrentConditionModel();
        condition.setIconId("12");
        HolderWeatherCurrentBinding current = inflate(R.layout.holder_weather_current);
        current.setCurrentCondition(condition);
        // The variable was set after inflate had already run its bindings, so another run is
        // needed before the icon view reflects it.
        current.executePendingBindings();
        // icon 12 (showers) maps to the rain icon, which Glide loads into the view
        assertEquals(R.drawable.ic_weather_rain, (int) ReflectionHelpers.getField(current.weatherIcon.getTag(), "model"));
    }
}

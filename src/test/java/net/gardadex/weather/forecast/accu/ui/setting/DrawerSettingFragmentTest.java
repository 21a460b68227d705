/*
 * Drives the drawer settings fragment inside a Robolectric HomeActivity and checks what each row
 * does: the header starts location editing, a saved-city row moves the weather pager, the toggles
 * flip stored flags, other rows start activities or show the rate dialog, and a VIP type hides the
 * upgrade views. A city is saved through the drawer's own view model factory before the rows are
 * read.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.main.FiveRateTipDialogFragment;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.home;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.nextStarted;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrawerSettingFragmentTest {

    /**
     * Searches depth first, first the activity's fragments and then each one's child fragments,
     * because the drawer may be nested; returns the first match, or null when none is attached
     * yet.
     */
    private static DrawerSettingFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DrawerSettingFragment) return (DrawerSettingFragment) fragment;
            DrawerSettingFragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Clicks the icon's parent, the row itself, rather than the icon, and returns whatever
     * nextStarted reports next; the toggle and rate clicks ignore that result.
     */
    private static Intent click(View drawer, int iconId) {
        ((View) drawer.findViewById(iconId).getParent()).performClick();
        return nextStarted();
    }

    @Test
    public void eachRowDoesWhatItShows() throws Exception {
        ActivityController<HomeActivity> controller = home(51.51, -0.13);
        HomeActivity home = controller.get();
        settle(() -> find(home.getSupportFragmentManager()) != null);
        DrawerSettingFragment drawer = find(home.getSupportFragmentManager());
        // The view model is scoped to the home activity through the drawer's factory, and the
        // saved city is expected to appear as the third row.
        ViewModelProviders.of(home, drawer.viewModelFactory).get(EditLocationViewModel.class)
                .saveCity(new CityModel(fetch("locations/v1/300401.json", LocationModel.class)));
        RecyclerView rows = drawer.getView().findViewById(R.id.recycler_view);
        // header, my location, the saved city, footer
        settle(() -> rows.getAdapter().getItemCount() == 4 && rows.getChildCount() == 4);
        View view = drawer.getView();
        while (nextStarted() != null) ;

        rows.getChildAt(0).performClick();
        assertEquals(EditLocationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Madrid", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_txt)).getText().toString());
        rows.getChildAt(2).performClick();
        // Clicking the saved city stores its key as the weather pager position.
        assertEquals("300401", AppSettings.getWeatherPagerPosition(home));

        boolean notification = AppSettings.isNotificationOn(home);
        click(view, R.id.icon_notification);
        // Only the notification flag is awaited with settle; the daily flag below is read straight
        // after its click.
        settle(() -> AppSettings.isNotificationOn(home) != notification);
        assertNotEquals(notification, AppSettings.isNotificationOn(home));
        boolean daily = AppSettings.isDailyWeatherOn(home);
        click(view, R.id.icon_daily_weather);
        assertNotEquals(daily, AppSettings.isDailyWeatherOn(home));

        assertEquals(SettingActivity.class.getName(), click(view, R.id.icon_settings).getComponent().getClassName());
        Intent privacy = click(view, R.id.icon_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal-notes.example/page.html", privacy.getData().toString());

        click(view, R.id.icon_rate);
        // The rate dialog is looked for in the manager that hosts the drawer, not in the
        // activity's top-level one.
        FragmentManager drawerHost = drawer.getFragmentManager();
        settle(() -> drawerHost.getFragments().stream().anyMatch(f -> f instanceof FiveRateTipDialogFragment));
        assertTrue(drawerHost.getFragments().stream().anyMatch(f -> f instanceof FiveRateTipDialogFragment));
        // a VIP hides the remove-ads row and the upgrade banner
        AppSettings.getInstance().setVipType(1);
        settle(() -> view.findViewById(R.id.btn_upgrade).getVisibility() == View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.btn_upgrade).getVisibility());
        assertEquals(View.GONE, ((View) view.findViewById(R.id.icon_remove_ad).getParent()).getVisibility());
        // The settings row stays visible, so only the upgrade-related views react to the VIP type.
        assertEquals(View.VISIBLE, ((View) view.findViewById(R.id.icon_settings).getParent()).getVisibility());
        controller.pause().stop().destroy();
    }
}

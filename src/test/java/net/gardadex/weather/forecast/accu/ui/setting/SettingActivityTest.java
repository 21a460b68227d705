/*
 * Changes each unit in SettingActivity while a HomeActivity is alive and checks both the settings
 * labels and the home temperature label. It then uses the location dialog to switch the current
 * location to a saved city and back to the device location. The city is added through the settings
 * fragment's own view model factory, so the dialog lists it after the device-location row.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.home;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks the row through its parent, then clicks item choice in whatever dialog Robolectric
     * saw last, passing choice as both position and id with no view; the cast fails if that dialog
     * is not an AlertDialog.
     */
    private static void pick(SettingActivity activity, int row, int choice) throws Exception {
        ((View) activity.findViewById(row).getParent()).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, choice, choice);
        settle(() -> !dialog.isShowing());
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unitChangesShowOnHomeAndLocationDialogChangesTheLocation() throws Exception {
        ActivityController<HomeActivity> controller = home(51.51, -0.13);
        HomeActivity home = controller.get();
        // Waiting for a non-empty temperature label means home has shown its weather before any
        // unit changes.
        settle(() -> home.findViewById(R.id.tv_temp_unit) != null
                && ((TextView) home.findViewById(R.id.tv_temp_unit)).getText().length() > 0);
        // celsius is true when the stored unit is not 0, and the pick below then always switches
        // to the other unit. Stored 1 gives choice 0, shown as °C, while stored 0 gives choice 1,
        // shown as °F, so the home label has to change.
        boolean celsius = AppSettings.getTempUnit(home) != 0;

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        pick(activity, R.id.tv_temperature_unit, celsius ? 0 : 1);
        // Choice positions map to labels as the asserts show: wind 2 is m/s, pressure 3 is inHg,
        // visibility 1 is mi.
        pick(activity, R.id.tv_wind_unit, 2);
        pick(activity, R.id.tv_pressure_unit, 3);
        pick(activity, R.id.tv_visibility_unit, 1);
        assertEquals(celsius ? "°C" : "°F", text(activity, R.id.tv_temperature_unit));
        assertEquals("m/s", text(activity, R.id.tv_wind_unit));
        assertEquals("inHg", text(activity, R.id.tv_pressure_unit));
        assertEquals("mi", text(activity, R.id.tv_visibility_unit));
        String unit = celsius ? "C" : "F";
        settle(() -> unit.contentEquals(((TextView) home.findViewById(R.id.tv_temp_unit)).getText()));
        assertEquals(unit, ((TextView) home.findViewById(R.id.tv_temp_unit)).getText().toString());

        SettingFragment fragment = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewModelProviders.of(activity, fragment.viewModelFactory).get(EditLocationViewModel.class)
                .saveCity(new CityModel(fetch("locations/v1/500401.json", LocationModel.class)));
        // Waits until the fragment's own view model holds exactly that one city, so the dialog has
        // two rows to show.
        settle(() -> fragment.viewModel.getCities().getValue() != null && fragment.viewModel.getCities().getValue().size() == 1);
        ((View) activity.findViewById(R.id.tv_location_name).getParent()).performClick();
        settle(() -> fragment.getChildFragmentManager().getFragments().size() == 1);
        Dialog dialog = ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        // Row 0 is the device location and row 1 the saved city.
        settle(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        settle(() -> "Tokyo".equals(text(activity, R.id.tv_location_name)));
        // Picking the saved city stores its key as the current location.
        assertEquals("500401", AppSettings.getInstance().getCurrentLocation());
        assertEquals("Tokyo", text(activity, R.id.tv_location_name));

        // the first row goes back to the device location
        ((View) activity.findViewById(R.id.tv_location_name).getParent()).performClick();
        settle(() -> fragment.getChildFragmentManager().getFragments().size() == 1);
        RecyclerView again = ((DialogFragment) fragment.getChildFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.recycler_view);
        settle(() -> again.getChildCount() == 2);
        again.getChildAt(0).performClick();
        // Going back to the device location clears the stored key to null, and the label shows the
        // name resolved for the device's coordinates.
        settle(() -> AppSettings.getInstance().getCurrentLocation() == null);
        assertEquals(null, AppSettings.getInstance().getCurrentLocation());
        assertEquals("London", text(activity, R.id.tv_location_name));
        controller.pause().stop().destroy();
    }
}

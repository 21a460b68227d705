/*
 * Places the device, opens EditLocationActivity and saves two fixture cities through its view
 * model. It then checks that the device location shows in its own text view while the two saved
 * cities fill the list. Finally it deletes one row and checks that both the adapter and the view
 * model's city list shrink to one.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditLocationActivityTest {

    @Test
    public void listsDetectedAndSavedCitiesAndDeletesOne() throws Exception {
        // The device is placed before the activity is built, so its current-location label
        // resolves to Paris, as asserted below.
        TestApp.placeDevice(TestApp.getAppContext(), 48.86, 2.35);
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class).setup().visible().get();
        EditLocationFragment fragment = (EditLocationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // the home screen behind it keeps the saved-city list
        ViewModelProviders.of(activity, fragment.viewModelFactory).get(HomeViewModel.class);
        EditLocationViewModel viewModel = ViewModelProviders.of(activity, fragment.viewModelFactory).get(EditLocationViewModel.class);
        viewModel.saveCity(new CityModel(fetch("locations/v1/300101.json", LocationModel.class)));
        viewModel.saveCity(new CityModel(fetch("locations/v1/500401.json", LocationModel.class)));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView current = activity.findViewById(R.id.tv_current_location);
        // The device location is not a list row, so two children mean just the two saved cities.
        settle(() -> list.getChildCount() == 2 && "Paris".contentEquals(current.getText()));
        assertEquals("Paris", current.getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // Checking the view model as well shows that the delete reached the stored list, not only
        // the adapter.
        assertEquals(1, viewModel.getCities().getValue().size());
    }
}

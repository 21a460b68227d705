/*
 * Robolectric test for city search. It waits for the top-city list and checks that its size
 * matches the view model's data. It types the first three letters of Paris and checks that every
 * visible suggestion contains them, case-insensitively. It clears the query and waits for the
 * suggestions to empty, then types four letters and taps the first suggestion. Finally it checks
 * through a HomeViewModel that the city was saved, that the pager position holds its key and that
 * the screen is finishing.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CitySearchActivityTest {

    /**
     * A null list counts as not saved, so the check can be polled before the cities LiveData has a
     * value.
     */
    private static boolean saved(List<CityModel> cities, String key) {
        return cities != null && cities.stream().anyMatch(city -> key.equals(city.getKey()));
    }

    @Test
    public void topCitiesShowAndPickedSuggestionIsSavedAndSelected() throws Exception {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().visible().get();
        CitySearchFragment fragment = (CitySearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView topCities = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test waits until the adapter holds at least one
        // top city.
        settle(() -> topCities.getAdapter().getItemCount() > 0);
        assertEquals(fragment.viewModel.getLocations().getValue().data.size(), topCities.getAdapter().getItemCount());

        // typing part of a name suggests the cities holding it
        LocationModel paris = null;
        // Paris is looked up by its key "300201" among the loaded top cities; the test depends on
        // the server listing it.
        for (LocationModel city : fragment.viewModel.getLocations().getValue().data) {
            if ("300201".equals(city.getKey())) paris = city;
        }
        // The first three letters of the name, "Par" for Paris, form a partial query.
        String part = paris.getLocationName().substring(0, 3);
        EditText input = activity.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.setText(part);
        RecyclerView suggestions = activity.findViewById(com.arlib.floatingsearchview.R.id.suggestions_list);
        settle(() -> suggestions.getChildCount() > 0);
        for (int i = 0; i < suggestions.getChildCount(); i++) {
            String body = ((TextView) suggestions.getChildAt(i).findViewById(com.arlib.floatingsearchview.R.id.body)).getText().toString();
            // The suggestion body is passed as the message, so a failing row names itself.
            assertTrue(body, body.toLowerCase().contains(part.toLowerCase()));
        }

        // clearing the query clears the suggestions
        input.setText("");
        // Clearing the text must empty the adapter, not just hide the list.
        settle(() -> suggestions.getAdapter().getItemCount() == 0);
        assertEquals(0, suggestions.getAdapter().getItemCount());
        // Four letters give a narrower query; the tap below takes the first suggestion and expects
        // it to be Paris.
        input.setText(paris.getLocationName().substring(0, 4));
        settle(() -> suggestions.getChildCount() > 0);

        // picking it saves the city, moves the home pager to it and closes the screen
        HomeViewModel home = ViewModelProviders.of(activity, fragment.viewModelFactory).get(HomeViewModel.class);
        suggestions.getChildAt(0).performClick();
        String key = paris.getKey();
        // Saving happens in the background, so the test waits until the cities list contains the
        // picked key.
        settle(() -> saved(home.getCities().getValue(), key));
        assertTrue(saved(home.getCities().getValue(), key));
        // The pager position is stored as the city key, not as a page index.
        assertEquals(key, AppSettings.getInstance().observePagerPosition().getValue());
        assertTrue(activity.isFinishing());
    }
}

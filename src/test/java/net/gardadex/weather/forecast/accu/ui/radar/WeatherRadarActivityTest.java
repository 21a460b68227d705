/*
 * Robolectric test for the radar screen, opened for Tokyo from the test server. It waits until a
 * single WebView is placed in the map container. It checks that the loaded map URL is on the test
 * server and carries the city's coordinates to three decimals, and that the loading view hides
 * after page-finished. It then opens the layers menu, checks the rain layer and expects a new load
 * ending in "overlay=rain", the loading view shown again and the menu hidden. Finally the back
 * button must finish the activity.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.host;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.nextStarted;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherRadarActivityTest {

    @Test
    public void loadsTheMapPageOfTheCheckedLayer() throws Exception {
        LocationModel tokyo = fetch("locations/v1/500401.json", LocationModel.class);
        WeatherRadarActivity.start(host(), tokyo);
        WeatherRadarActivity activity = Robolectric.buildActivity(WeatherRadarActivity.class, nextStarted()).setup().visible().get();
        // The map WebView is added to the container asynchronously; the test waits until the
        // container holds exactly one child.
        settle(() -> ((ViewGroup) activity.findViewById(R.id.map_container)).getChildCount() == 1);
        ShadowWebView map = shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.map_container)).getChildAt(0));
        // the default remote-config radar type (2) picks the seven-layer map
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RadarFragment);
        // Coordinates are formatted to three decimals, so a latitude of 35.6895 appears as
        // "lat=35.690".
        String place = String.format("lat=%.3f&lon=%.3f", tokyo.getGeoPosition().getLatitude(), tokyo.getGeoPosition().getLongitude());
        // startServer returns the test server's base URL; the map page must be served from it.
        assertTrue(map.getLastLoadedUrl(), map.getLastLoadedUrl().startsWith(TestApp.startServer()) && map.getLastLoadedUrl().contains(place));
        View loading = activity.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The page-finished callback is fired by hand with a null view; it must hide the loading
        // view.
        map.getWebViewClient().onPageFinished(null, map.getLastLoadedUrl());
        assertTrue(loading.getVisibility() != View.VISIBLE);

        // the layers button opens the menu; checking a layer loads its page and closes the menu
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.map_container).getParent();
        View menu = activity.findViewById(R.id.menu_container);
        // The layers button is found by position, as child index 4 of the map container's parent.
        root.getChildAt(4).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((RadioButton) activity.findViewById(R.id.item_rain)).setChecked(true);
        // Checking a layer reloads the same place with that layer's overlay appended at the end of
        // the URL.
        assertTrue(map.getLastLoadedUrl(), map.getLastLoadedUrl().contains(place) && map.getLastLoadedUrl().endsWith("overlay=rain"));
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Checking a layer must also close the menu.
        assertEquals(View.GONE, menu.getVisibility());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

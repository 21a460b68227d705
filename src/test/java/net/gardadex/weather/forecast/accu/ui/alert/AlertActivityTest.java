/*
 * Robolectric test that scans the test server's top-50 cities for the first one with an active
 * alert, then starts Home at that city's coordinates. It taps the alert strip on the current
 * weather card and builds AlertActivity from the intent that the tap started. It checks that the
 * alert screen shows the city as "name, country", the alert's description string and its area
 * detail. It then recreates the screen and checks that the location title survives.
 */
package net.gardadex.weather.forecast.accu.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.home;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.nextStarted;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void alertStripOfTheCurrentCardOpensTheAlert() throws Exception {
        // a city for which the replacement server has an alert now
        LocationModel city = null;
        AlertModel alert = null;
        // fetch takes a server path and parses the reply into the given Gson type, here a list of
        // LocationModel.
        List<LocationModel> tops = fetch("locations/v1/topcities/50.json", new TypeToken<List<LocationModel>>() {}.getType());
        // The loop visits every city, but the alert == null guard keeps only the first city whose
        // alert list is non-null and non-empty, along with that city's first alert.
        for (LocationModel top : tops) {
            List<AlertModel> alerts = fetch("alerts/v1/" + top.getKey() + ".json", new TypeToken<List<AlertModel>>() {}.getType());
            if (alert == null && alerts != null && !alerts.isEmpty()) {
                city = top;
                alert = alerts.get(0);
            }
        }
        // Fails here if none of the 50 cities has an alert, before city is dereferenced below.
        assertNotNull(alert);
        ActivityController<HomeActivity> controller = home(city.getGeoPosition().getLatitude(), city.getGeoPosition().getLongitude());
        HomeActivity home = controller.get();
        // The strip is only checked once it exists and is VISIBLE, which happens after Home has
        // loaded weather, including alerts, for this position.
        settle(() -> home.findViewById(R.id.ly_alert) != null && home.findViewById(R.id.ly_alert).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.ly_alert).performClick();

        // nextStarted returns the intent that the click started, so the alert screen receives the
        // same extras that Home passed.
        ActivityController<AlertActivity> alertScreen = Robolectric.buildActivity(AlertActivity.class, nextStarted()).setup().visible();
        AlertActivity activity = alertScreen.get();
        // The expected title joins the location name and country name with ", ", for example
        // "Paris, France".
        assertEquals(city.getLocationName() + ", " + city.getCountryName(), ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(alert.descriptionString(), ((TextView) activity.findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals(alert.getAeraBean().getDetail(), ((TextView) activity.findViewById(R.id.tv_alert_desc)).getText().toString());

        // turned, the screen is built again and still shows the alert
        AlertActivity turned = alertScreen.recreate().get();
        // Only the location title is checked after recreation.
        assertEquals(city.getLocationName() + ", " + city.getCountryName(), ((TextView) turned.findViewById(R.id.tv_location)).getText().toString());
        // Home's controller is driven through pause, stop and destroy so its activity does not
        // outlive the test.
        controller.pause().stop().destroy();
    }
}

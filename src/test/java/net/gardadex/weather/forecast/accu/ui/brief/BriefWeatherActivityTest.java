/*
 * Robolectric test for the weather briefing screen, using Paris's location and detailed current
 * conditions from the test server. It starts BriefWeatherActivity through its start helper,
 * captures the launch intent and builds the screen from it. It checks the location name, the
 * rounded temperature in the chosen unit, the description and a non-empty tip. A tap on the
 * weather body must open Home with the briefing action and no splash, and must finish the
 * briefing. A second instance built from the same intent checks that the gear opens Settings with
 * its briefing flag.
 */
package net.gardadex.weather.forecast.accu.ui.brief;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.TestApp;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BriefWeatherActivityTest {

    @Test
    public void showsTheBriefingAndOpensHomeAndSettings() throws Exception {
        LocationModel location = fetch("locations/v1/300201.json", LocationModel.class);
        // details=true asks for the detailed condition set; only the first entry of the returned
        // list is used.
        List<CurrentConditionModel> conditions = fetch("currentconditions/v1/300201.json?details=true",
                new TypeToken<List<CurrentConditionModel>>() {}.getType());
        CurrentConditionModel condition = conditions.get(0);
        // The DataHolder bundles location and condition; its third argument is null here.
        BriefWeatherActivity.start(TestApp.getAppContext(), new DailyWeatherService.DataHolder(location, condition, null));
        // This intent is kept so that a second briefing can be built from it later, after the
        // first one finishes.
        Intent intent = nextStarted();
        BriefWeatherActivity brief = Robolectric.buildActivity(BriefWeatherActivity.class, intent).setup().visible().get();
        assertEquals("Paris", ((TextView) brief.findViewById(R.id.tv_location)).getText().toString());
        // Unit 0 means Celsius; any other value uses Fahrenheit.
        float temp = AppSettings.getTempUnit(brief) == 0 ? condition.getTempC() : condition.getTempF();
        // The screen shows the whole-degree value: a temperature of 12.6 is rounded to 13 and
        // expected as "13".
        assertEquals(String.valueOf(Math.round(temp)), ((TextView) brief.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(condition.getWeatherDesc(), ((TextView) brief.findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(((TextView) brief.findViewById(R.id.weather_tips)).getText().toString().isEmpty());

        // the weather body opens home, the gear above it opens settings
        ((View) brief.findViewById(R.id.ly_container).getParent()).performClick();
        // The tap on the body started Home; its intent is read before the activity's finishing
        // state is checked.
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ACTION_FROM_WEATHER_BRIEFING", home.getAction());
        // The default of true means this only passes if the extra is present and set to false.
        assertFalse(home.getBooleanExtra("KEY_SHOW_SPLASH", true));
        assertTrue(brief.isFinishing());

        // A fresh instance is needed because the first one is already finishing after opening
        // Home.
        BriefWeatherActivity again = Robolectric.buildActivity(BriefWeatherActivity.class, intent).setup().get();
        ((ViewGroup) again.findViewById(R.id.ly_container).getParent().getParent()).getChildAt(0).performClick();
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The false default makes the check fail if Settings is opened without the flag.
        assertTrue(settings.getBooleanExtra("KEY_FROM_DAILY_WEATHER_ACTIVITY", false));
    }
}

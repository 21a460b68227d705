/*
 * Robolectric test for the daily forecast. It opens London's list and waits for 25 day rows. It
 * taps the third row and opens the detail screen from the intent that the tap started. It checks
 * that the detail pager and tab bar both have 25 entries, that the pager starts on index 2, and
 * that a page shows a max temperature and a rain chance in the expected formats. It then moves to
 * page 4, recreates the screen and checks that it stays on page 4 and still shows a valid
 * temperature.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static net.gardadex.weather.forecast.accu.ui.ScreenTests.fetch;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.host;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.nextStarted;
import static net.gardadex.weather.forecast.accu.ui.ScreenTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyForecastActivityTest {

    @Test
    public void listsTwentyFiveDaysAndPagesThroughTheirDetails() throws Exception {
        LocationModel london = fetch("locations/v1/300101.json", LocationModel.class);
        // host() supplies the context that the start helper launches from; nextStarted then
        // returns that launch.
        DailyForecastActivity.start(host(), london);
        DailyForecastActivity list = Robolectric.buildActivity(DailyForecastActivity.class, nextStarted()).setup().visible().get();
        RecyclerView days = list.findViewById(R.id.recycler_view);
        // More than two attached rows are required, because the test clicks child index 2.
        settle(() -> days.getAdapter().getItemCount() == 25 && days.getChildCount() > 2);
        assertEquals(25, days.getAdapter().getItemCount());

        // Clicking the third row, index 2, must open the detail screen on that same day.
        days.getChildAt(2).performClick();
        Intent detailIntent = nextStarted();
        ActivityController<DailyDetailActivity> detailScreen = Robolectric.buildActivity(DailyDetailActivity.class, detailIntent).setup().visible();
        DailyDetailActivity detail = detailScreen.get();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The pager fills asynchronously; a found tv_max_temp shows that at least one page view is
        // attached.
        settle(() -> pager.getAdapter() != null && pager.findViewById(R.id.tv_max_temp) != null);
        assertEquals(25, pager.getAdapter().getCount());
        assertEquals(25, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(2, pager.getCurrentItem());
        TextView max = pager.getChildAt(0).findViewById(R.id.tv_max_temp);
        // Matches whole degrees with an optional minus sign, such as "21°" or "-3°".
        assertTrue(max.getText().toString(), max.getText().toString().matches("-?\\d+°"));
        TextView rain = pager.getChildAt(0).findViewById(R.id.tv_rain);
        // Expects some text, a space, then a whole percentage, as in "Rain 40%".
        assertTrue(rain.getText().toString(), rain.getText().toString().matches(".+ \\d+%"));

        // turned, the screen stays on the chosen day with its details
        pager.setCurrentItem(4);
        // recreate destroys and rebuilds the activity, as on a rotation; the current item must be
        // restored.
        DailyDetailActivity turned = detailScreen.recreate().get();
        ViewPager turnedPager = turned.findViewById(R.id.view_pager);
        settle(() -> turnedPager.getAdapter() != null && turnedPager.findViewById(R.id.tv_max_temp) != null);
        assertFalse(turned.isFinishing());
        assertEquals(4, turnedPager.getCurrentItem());
        // Child 0 is the first attached page view; only its temperature format is checked here.
        TextView turnedMax = turnedPager.getChildAt(0).findViewById(R.id.tv_max_temp);
        assertTrue(turnedMax.getText().toString(), turnedMax.getText().toString().matches("-?\\d+°"));
    }
}

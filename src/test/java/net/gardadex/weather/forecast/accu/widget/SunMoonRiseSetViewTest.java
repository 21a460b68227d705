package net.gardadex.weather.forecast.accu.widget;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SunMoonRiseSetViewTest {
    // 2024-01-01 06:00 and 16:00 UTC
    private static final long RISE = 1704088800000L;
    private static final long SET = RISE + 10 * 3600_000L;

    @Test
    public void positionFollowsTimeBetweenRiseAndSet() {
        SunMoonRiseSetView view = new SunMoonRiseSetView(RuntimeEnvironment.getApplication());
        view.setRiseSet(SunMoonRiseSetView.TYPE_SUN, RISE, SET, TimeZone.getTimeZone("UTC"));
        assertEquals(0f, view.progressAt(RISE - 1000), 0f);
        assertEquals(0.25f, view.progressAt(RISE + 150 * 60_000L), 1e-6f);
        assertEquals(1f, view.progressAt(SET + 1000), 0f);
    }

    @Test
    public void timesAreShownInTheLocationsZone() {
        SunMoonRiseSetView view = new SunMoonRiseSetView(RuntimeEnvironment.getApplication());
        view.setRiseSet(SunMoonRiseSetView.TYPE_MOON, RISE, SET, TimeZone.getTimeZone("Asia/Tokyo"));
        assertEquals("15:00", view.formatTime(RISE));
        assertEquals("01:00", view.formatTime(SET));
    }
}

package net.gardadex.weather.forecast.accu.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WeatherIconsTest {

    @Test
    public void iconIdsMapToCategories() {
        assertEquals(0, WeatherIcons.getIconType("1", true));
        assertEquals(1, WeatherIcons.getIconType("33", false));
        assertEquals(5, WeatherIcons.getIconType("38", false));
        assertEquals(9, WeatherIcons.getIconType("11", false));
        assertEquals(11, WeatherIcons.getIconType("18", true));
        assertEquals(12, WeatherIcons.getIconType("44", false));
        assertEquals(13, WeatherIcons.getIconType("15", true));
        assertEquals(1, WeatherIcons.getIconType(null, false));
    }

    @Test
    public void beaufortLevelsFollowTheScale() {
        assertEquals(0, WeatherIcons.getBeaufortLevel(0.2));
        assertEquals(6, WeatherIcons.getBeaufortLevel(10.8));
        assertEquals(12, WeatherIcons.getBeaufortLevel(40));
    }

    @Test
    public void weekDayFollowsTheCityTimeZone() {
        // 1970-01-01 00:00 UTC is a Thursday, still Wednesday five hours west.
        assertEquals("Thu", DateFormatter.formatWeekDay(0L, TimeZone.getTimeZone("UTC")));
        assertEquals("Wed", DateFormatter.formatWeekDay(0L, TimeZone.getTimeZone("GMT-05:00")));
    }
}

package net.gardadex.weather.forecast.accu.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CubicSegmentTest {
    @Test
    public void valueAtEvaluatesTheCubic() {
        CubicSegment segment = new CubicSegment(1, 2, 3, 4);
        assertEquals(1f, segment.valueAt(0), 0f);
        assertEquals(10f, segment.valueAt(1), 0f);
        assertEquals(49f, segment.valueAt(2), 0f);
    }
}

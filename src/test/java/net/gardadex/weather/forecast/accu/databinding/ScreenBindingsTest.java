package net.gardadex.weather.forecast.accu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.DateFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
        parent = new FrameLayout(context);
    }

    private <T extends ViewDataBinding> T inflate(int layoutId, Class<T> type) throws Exception {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        assertTrue(type.getSimpleName(), type.isInstance(binding));
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
        return type.cast(binding);
    }

    @Test
    public void itemsShowTheirValues() throws Exception {
        CityModel city = new CityModel();
        city.setLocalizedName("Lisbon");
        ItemCityBinding cityBinding = inflate(R.layout.item_city, ItemCityBinding.class);
        cityBinding.setCity(city);
        cityBinding.executePendingBindings();
        assertEquals("Lisbon", ((TextView) ((ViewGroup) cityBinding.getRoot()).getChildAt(0)).getText().toString());

        LocationModel location = new LocationModel();
        location.setLocalizedName("Porto");
        ItemTopCityBinding topCityBinding = inflate(R.layout.item_top_city, ItemTopCityBinding.class);
        topCityBinding.setLocation(location);
        topCityBinding.executePendingBindings();
        assertEquals("Porto", ((TextView) topCityBinding.getRoot()).getText().toString());

        HourlyForecastModel hour = new HourlyForecastModel();
        hour.setEpochDateTime(1700000000L);
        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
        HourlyForecastItemBinding hourBinding = inflate(R.layout.item_hourly_forest, HourlyForecastItemBinding.class);
        hourBinding.setHourlyForecast(hour);
        hourBinding.setTimeZone(tokyo);
        hourBinding.executePendingBindings();
        assertEquals(DateFormatter.formatTime(hour.getEpochDateMillies(), tokyo),
                ((TextView) ((ViewGroup) hourBinding.getRoot()).getChildAt(0)).getText().toString());
    }

    @Test
    public void addLocationClickReachesTheListener() throws Exception {
        List<String> calls = new ArrayList<>();
        FragmentEditLocationBinding edit = inflate(R.layout.fragment_edit_location, FragmentEditLocationBinding.class);
        edit.setLocationListener(() -> calls.add("add"));
        edit.executePendingBindings();
        ((ViewGroup) edit.getRoot()).getChildAt(2).performClick();
        assertEquals("add", calls.get(calls.size() - 1));
    }
}

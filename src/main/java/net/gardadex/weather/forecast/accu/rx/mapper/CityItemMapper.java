/*
 * Rx map function that wraps each CityModel in a LocationInfo, keeping list order. A null input
 * list becomes an empty list, so later steps never receive null.
 */
package net.gardadex.weather.forecast.accu.rx.mapper;

import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import net.gardadex.weather.forecast.accu.model.LocationInfo;

public class CityItemMapper implements Function {

    public List<LocationInfo> toItems(List<CityModel> cities) throws Exception {
        if (cities == null) {
            return new ArrayList<>();
        }

        List<LocationInfo> items = new ArrayList<>();
        for (CityModel city : cities) {
            items.add(new LocationInfo(city));
        }

        return items;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The raw Function receives Object and casts it unchecked. A value that is not a list
        // throws ClassCastException, which the stream reports as an error.
        return toItems((List<CityModel>) o);
    }
}

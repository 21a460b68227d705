/*
 * Rx map function that turns a list of CityModel into CitySearchSuggestion objects, one per city
 * and in the same order. A null list yields a new empty list instead of null.
 */
package net.gardadex.weather.forecast.accu.rx.mapper;

import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import net.gardadex.weather.forecast.accu.model.CitySearchSuggestion;

public class CitySearchSuggestionMapper implements Function {

    public List<CitySearchSuggestion> toSuggestions(List<CityModel> cities) throws Exception {
        if (cities == null) {
            return new ArrayList<>();
        }

        List<CitySearchSuggestion> items = new ArrayList<>();
        for (CityModel city : cities) {
            items.add(new CitySearchSuggestion(city));
        }

        return items;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input is cast unchecked from Object. A value that is not a list throws
        // ClassCastException, which reaches subscribers as an onError.
        return toSuggestions((List<CityModel>) o);
    }
}

/*
 * Describes a selected location in one of two forms. Built from a searched city, it keeps the city
 * record and key and has kind 1; built from a located position, or with no data, it has kind 0 and
 * no key. getTimeZoneId prefers the city's zone and otherwise falls back to the device default.
 */
package net.gardadex.weather.forecast.accu.model;

import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.location.LocationLevels;

public class LocationInfo {
    @LocationLevels
    public final int kind;
    public final String name;
    public final String adminName;
    public final String key;
    public CityModel cityModel;

    public LocationInfo() {
        this.kind = 0;
        name = null;
        adminName = null;
        key = null;
    }

    public LocationInfo(CityModel cityModel) {
        this.kind = 1;
        this.name = cityModel.getLocalizedName();
        this.adminName = cityModel.getAdministrativeName();
        this.key = cityModel.getKey();
        this.cityModel = cityModel;
    }

    public LocationInfo(LocationModel locationModel) {
        this.kind = 0;
        // A null model gives the same empty result as the no-argument constructor.
        if (locationModel != null) {
            this.name = locationModel.getLocationName();
            this.adminName = locationModel.getAdminName();
            // Position-based locations never carry a key.
            this.key = null;
        } else {
            name = null;
            adminName = null;
            key = null;
        }
    }

    public String getTimeZoneId() {
        if (cityModel != null && cityModel.getTimeZone() != null) {
            return cityModel.getTimeZone().getName();
        } else {
            return TimeZone.getDefault().getID();
        }
    }
}

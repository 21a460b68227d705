/*
 * Holds a position, altitude and timestamp as read-only values and converts the position to an
 * Android Location for platform APIs.
 */
package net.gardadex.weather.forecast.accu.model;

import android.location.Location;

public class LocationData {
    private float altitude;
    private float longitude;
    private float latitude;
    private long timestamp;

    public float getLatitude() {
        return latitude;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public long getTime() {
        return timestamp;
    }

    /**
     * Only latitude and longitude are copied, widened to double; altitude and time are left out.
     */
    public Location toLocation() {
        Location location = new Location("");
        location.setLatitude(this.latitude);
        location.setLongitude(this.longitude);
        return location;
    }
}

/*
 * Latitude and longitude as doubles, filled by Gson from the Latitude and Longitude keys and
 * parceled as two doubles, latitude first.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Coordinates of a location, embedded under the geo_ column prefix.
 */
public class GeoPositionBean implements Parcelable {

    /**
     * Primitive doubles: a key missing from the JSON leaves 0.0 and not null, so a position of 0,
     * 0 cannot be told apart from absent data.
     */
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;

    public GeoPositionBean() {
    }

    /**
     * Reads latitude and then longitude, as writeToParcel writes them; swapping either side
     * exchanges the coordinates without raising any error.
     */
    protected GeoPositionBean(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<GeoPositionBean> CREATOR = new Creator<GeoPositionBean>() {
        @Override
        public GeoPositionBean createFromParcel(Parcel in) {
            return new GeoPositionBean(in);
        }

        @Override
        public GeoPositionBean[] newArray(int size) {
            return new GeoPositionBean[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoPositionBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}

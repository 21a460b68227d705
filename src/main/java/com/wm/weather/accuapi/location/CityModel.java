/*
 * Stores a saved city as one Room row keyed by its location key, with country, administrative area
 * and time zone flattened into prefixed columns. It is filled either by Gson from search JSON or
 * from the matching getters of a LocationModel, and it also moves between components as a Parcel.
 * Parcel writing and reading follow one fixed order: two strings, then three nested parcelables.
 */
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A city the user saved, one row per location key. Gson fills it from the city search JSON; the
 * embedded beans use the same column prefixes as LocationModel.
 */
@Entity(tableName = CityModel.CITY_TABLE)
public class CityModel implements Parcelable {
    @Ignore
    public transient static final String CITY_TABLE = "Citys";

    /**
     * The JSON Key becomes the locationKey column and the primary key; it starts non-null because
     * Room needs a non-null value for that column.
     */
    @PrimaryKey
    @ColumnInfo(name = "locationKey")
    @SerializedName("Key")
    @NonNull
    private String key = "";
    @SerializedName("LocalizedName")
    private String localizedName;
    @Embedded(prefix = "country_")
    @SerializedName("Country")
    private CountryBean country;
    @Embedded(prefix = "adminis_")
    @SerializedName("AdministrativeArea")
    private AdministrativeAreaBean administrativeArea;
    @Embedded(prefix = "timezone_")
    @SerializedName("TimeZone")
    private TimeZoneBean timeZone;

    public CityModel() {
    }

    /**
     * Marked ignored so Room keeps using the no-argument constructor; the key comes straight from
     * model.getKey(), so it must not be null for the row to be stored.
     */
    @Ignore
    public CityModel(LocationModel model) {
        key = model.getKey();
        localizedName = model.getLocalizedName();
        country = model.getCountry();
        administrativeArea = model.getAdministrativeArea();
        timeZone = model.getTimeZone();
    }

    /**
     * Reads in writeToParcel's order; each nested bean is read with its own class's loader so
     * readParcelable finds its creator, and a bean written as null comes back as null.
     */
    @Ignore
    protected CityModel(Parcel in) {
        key = in.readString();
        localizedName = in.readString();
        country = in.readParcelable(CountryBean.class.getClassLoader());
        administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public AdministrativeAreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    public void setAdministrativeArea(AdministrativeAreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    // Empty when there is no administrative area.
    public String getAdministrativeName() {
        // An area whose localized name is unset yields null here, not the empty string.
        return administrativeArea != null ? administrativeArea.getLocalizedName() : "";
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "CityModel{" +
                "key='" + key + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order has to be made in the Parcel constructor as well.
        dest.writeString(key);
        dest.writeString(localizedName);
        dest.writeParcelable(country, flags);
        dest.writeParcelable(administrativeArea, flags);
        dest.writeParcelable(timeZone, flags);
    }
}

/*
 * Carries a country's id, localized name and English name, which come from Gson through the ID,
 * LocalizedName and EnglishName keys, from Room's prefixed columns, or from the setters. The three
 * strings go into a Parcel and come out in one fixed order. toString wraps each value in quotes,
 * so a missing English name prints as englishName='null'.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Country part of a location, embedded into its table under a column prefix and
 * parceled inside LocationModel.
 */
public class CountryBean implements Parcelable {

    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public CountryBean() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one side alone
     * swaps the values.
     */
    protected CountryBean(Parcel in) {
        id = in.readString();
        localizedName = in.readString();
        englishName = in.readString();
    }

    /**
     * CityModel's Parcel constructor looks this up through CountryBean's class loader when it
     * rebuilds the country.
     */
    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel in) {
            return new CountryBean(in);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };

    public String getEnglishName() {
        return englishName;
    }

    public String getId() {
        return id;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    @Override
    public String toString() {
        return "CountryBean{" +
                "id='" + id + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings round-trip as null through writeString and readString, so an unset id stays
        // unset after parceling.
        dest.writeString(id);
        dest.writeString(localizedName);
        dest.writeString(englishName);
    }
}

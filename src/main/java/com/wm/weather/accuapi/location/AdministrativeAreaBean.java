/*
 * Carries an administrative area's id, localized name and English name, set by Gson from ID,
 * LocalizedName and EnglishName, by Room as embedded columns, or through the setters. Parceling
 * writes and reads the three strings as one fixed sequence. toString prints all three in quotes,
 * so an unset id shows as id='null'.
 */
package com.wm.weather.accuapi.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * AdministrativeArea part of a location, embedded into its table under a column prefix and
 * parceled inside LocationModel.
 */
public class AdministrativeAreaBean implements Parcelable {

    @SerializedName("ID")
    private String id;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;

    public AdministrativeAreaBean() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one side alone
     * swaps the values.
     */
    protected AdministrativeAreaBean(Parcel in) {
        id = in.readString();
        localizedName = in.readString();
        englishName = in.readString();
    }

    /**
     * CityModel's Parcel constructor finds this through the class loader of AdministrativeAreaBean
     * when it rebuilds the bean.
     */
    public static final Creator<AdministrativeAreaBean> CREATOR = new Creator<AdministrativeAreaBean>() {
        @Override
        public AdministrativeAreaBean createFromParcel(Parcel in) {
            return new AdministrativeAreaBean(in);
        }

        @Override
        public AdministrativeAreaBean[] newArray(int size) {
            return new AdministrativeAreaBean[size];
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
        return "AdministrativeAreaBean{" +
                "id='" + id + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written as null and readString returns it as null, so unset names survive a
     * round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(localizedName);
        dest.writeString(englishName);
    }
}

/*
 * Holds one entry of the JSON Photos array: a description plus portrait and landscape link
 * strings. It is copied across Parcels as an element of CurrentConditionModel's photo list.
 */
package com.wm.weather.accuapi.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoBean implements Parcelable {
    /**
     * CurrentConditionModel's createTypedArrayList uses this to rebuild each element of its photo
     * list.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
    @SerializedName("Description")
    private String desc;
    @SerializedName("PortraitLink")
    private String portraitLink;
    @SerializedName("LandscapeLink")
    private String landscapeLink;

    public PhotoBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, desc, portraitLink then
     * landscapeLink; changing one side alone mixes up the values.
     */
    protected PhotoBean(Parcel in) {
        desc = in.readString();
        portraitLink = in.readString();
        landscapeLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PhotoBean{" +
                "desc='" + desc + '\'' +
                ", portraitLink='" + portraitLink + '\'' +
                ", landscapeLink='" + landscapeLink + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(portraitLink);
        dest.writeString(landscapeLink);
    }
}

/*
 * Holds the pressure tendency object from the JSON, a localized text and a code string.
 * CurrentConditionModel embeds it in its table under the pt_ prefix and copies it across Parcels.
 */
package com.wm.weather.accuapi.current;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PressureTendency implements Parcelable {

    @SerializedName("LocalizedText")
    private String localizedText;
    @SerializedName("Code")
    private String code;

    public static final Creator<PressureTendency> CREATOR = new Creator<PressureTendency>() {
        @Override
        public PressureTendency createFromParcel(Parcel source) {
            return new PressureTendency(source);
        }

        @Override
        public PressureTendency[] newArray(int size) {
            return new PressureTendency[size];
        }
    };

    public PressureTendency() {
    }

    /**
     * Reads localizedText then code, matching writeToParcel's order; swapping the order on one
     * side only swaps the two strings.
     */
    protected PressureTendency(Parcel in) {
        localizedText = in.readString();
        code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getLocalizedText() {
        return localizedText;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocalizedText(String localizedText) {
        this.localizedText = localizedText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localizedText);
        dest.writeString(code);
    }
}

/*
 * Holds one numeric reading with its unit label and unit type code. Gson decodes it, Room stores
 * it through its accessors, and it passes through a Parcel in the order value, unit, unitType.
 */
package com.wm.weather.accuapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One measured value with its unit, e.g. {"Value":21.5,"Unit":"C","UnitType":17}.
 */
public class UnitValueBean implements Parcelable {

    /**
     * Kept as a String although the JSON value is a number. Gson reads a number token into it as
     * text, so 21.5 becomes "21.5", and callers such as WindBean.parse convert it back.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("Unit")
    private String unit;
    /**
     * Stays 0 when the JSON omits UnitType, since Gson leaves absent fields at their default.
     */
    @SerializedName("UnitType")
    private int unitType;

    public static final Creator<UnitValueBean> CREATOR = new Creator<UnitValueBean>() {
        @Override
        public UnitValueBean createFromParcel(Parcel in) {
            return new UnitValueBean(in);
        }

        @Override
        public UnitValueBean[] newArray(int size) {
            return new UnitValueBean[size];
        }
    };

    public UnitValueBean() {
    }

    protected UnitValueBean(Parcel in) {
        value = in.readString();
        unit = in.readString();
        unitType = in.readInt();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        return "UnitValueBean{" +
                "value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", unitType=" + unitType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(unit);
        dest.writeInt(unitType);
    }
}

/*
 * Holds one quantity in metric and imperial form. Gson fills it from JSON, Room flattens it into
 * table columns, and it is copied through a Parcel.
 */
package com.wm.weather.accuapi;

import android.arch.persistence.room.Embedded;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A value given in both unit systems: {"Metric":{...},"Imperial":{...}}.
 */
public class UnitBeans implements Parcelable {

    /**
     * Room prefixes the embedded fields, so value, unit and unitType become columns metric_value,
     * metric_unit and metric_unitType; imperial gets imperial_ columns the same way.
     */
    @SerializedName("Metric")
    @Embedded(prefix = "metric_")
    private UnitValueBean metric;
    @SerializedName("Imperial")
    @Embedded(prefix = "imperial_")
    private UnitValueBean imperial;

    public static final Creator<UnitBeans> CREATOR = new Creator<UnitBeans>() {
        @Override
        public UnitBeans createFromParcel(Parcel in) {
            return new UnitBeans(in);
        }

        @Override
        public UnitBeans[] newArray(int size) {
            return new UnitBeans[size];
        }
    };

    public UnitBeans() {
    }

    /**
     * Reads metric before imperial, matching the order writeToParcel writes them; a null side
     * reads back as null.
     */
    protected UnitBeans(Parcel in) {
        metric = in.readParcelable(UnitValueBean.class.getClassLoader());
        imperial = in.readParcelable(UnitValueBean.class.getClassLoader());
    }

    public UnitValueBean getMetric() {
        return metric;
    }

    public void setMetric(UnitValueBean metric) {
        this.metric = metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }

    public void setImperial(UnitValueBean imperial) {
        this.imperial = imperial;
    }

    @Override
    public String toString() {
        return "UnitBeans{" +
                "metric=" + metric +
                ", imperial=" + imperial +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(metric, flags);
        dest.writeParcelable(imperial, flags);
    }
}

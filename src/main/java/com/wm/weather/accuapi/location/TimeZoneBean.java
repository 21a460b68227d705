/*
 * Describes a location's time zone from JSON: a code, a zone name, a GMT offset, a daylight-saving
 * flag and the next offset change as text. LocationModel embeds it as timezone_ columns, and
 * Parcel carries it field by field in one fixed order. toTimeZone builds a java.util.TimeZone from
 * the name alone.
 */
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

public class TimeZoneBean implements Parcelable {

    @SerializedName("Code")
    private String code;
    @SerializedName("Name")
    private String name;
    @SerializedName("GmtOffset")
    private float gmtOffset;
    @SerializedName("IsDaylightSaving")
    private boolean isDaylightSaving;
    @SerializedName("NextOffsetChange")
    private String nextOffsetChange;

    public TimeZoneBean() {
    }

    /**
     * Field order must match writeToParcel exactly. The flag travels as one byte, and any nonzero
     * value reads back as true.
     */
    protected TimeZoneBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        gmtOffset = in.readFloat();
        isDaylightSaving = in.readByte() != 0;
        nextOffsetChange = in.readString();
    }

    @Ignore
    public static final Creator<TimeZoneBean> CREATOR = new Creator<TimeZoneBean>() {
        @Override
        public TimeZoneBean createFromParcel(Parcel in) {
            return new TimeZoneBean(in);
        }

        @Override
        public TimeZoneBean[] newArray(int size) {
            return new TimeZoneBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public float getGmtOffset() {
        return gmtOffset;
    }

    public String getName() {
        return name;
    }

    public String getNextOffsetChange() {
        return nextOffsetChange;
    }

    public boolean isIsDaylightSaving() {
        return isDaylightSaving;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDaylightSaving(boolean daylightSaving) {
        isDaylightSaving = daylightSaving;
    }

    public void setGmtOffset(float gmtOffset) {
        this.gmtOffset = gmtOffset;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextOffsetChange(String nextOffsetChange) {
        this.nextOffsetChange = nextOffsetChange;
    }

    @Override
    public String toString() {
        return "TimeZoneBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", gmtOffset=" + gmtOffset +
                ", isDaylightSaving=" + isDaylightSaving +
                ", nextOffsetChange='" + nextOffsetChange + '\'' +
                '}';
    }

    /**
     * TimeZone 对象转换用
     *
     * @return TimeZone
     */
    public TimeZone toTimeZone() {
        // Only name is used here; code, gmtOffset and the daylight flag play no part.
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise: name "Asia/Tokyo"
        // yields that zone, while an unknown name silently yields GMT regardless of gmtOffset.
        return TimeZone.getTimeZone(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, name, offset, flag byte and next change in the order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeFloat(gmtOffset);
        dest.writeByte((byte) (isDaylightSaving ? 1 : 0));
        dest.writeString(nextOffsetChange);
    }
}

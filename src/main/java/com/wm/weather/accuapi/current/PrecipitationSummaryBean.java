/*
 * Groups the precipitation readings parsed from the JSON PrecipitationSummary object: a current
 * figure plus values over the past 1, 3, 6, 9, 12, 18 and 24 hours, each held as a UnitBeans. It
 * travels inside CurrentConditionModel through Gson and Parcels. That model marks its field
 * @Ignore, so the summary is not kept in the Room table and is null on a model loaded from the
 * database. The Parcel constructor and writeToParcel must list the eight fields in the same order.
 */
package com.wm.weather.accuapi.current;

import android.arch.persistence.room.ColumnInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitBeans;

public class PrecipitationSummaryBean implements Parcelable {
    /**
     * Keys must match the JSON names exactly; a period absent from the response leaves its field
     * null.
     */
    @SerializedName("Precipitation")
    @ColumnInfo(name = "p_")
    private UnitBeans precipitation;
    @SerializedName("PastHour")
    @ColumnInfo(name = "1_")
    private UnitBeans pastHour;
    @SerializedName("Past3Hours")
    @ColumnInfo(name = "3_")
    private UnitBeans past3Hours;
    @SerializedName("Past6Hours")
    @ColumnInfo(name = "6_")
    private UnitBeans past6Hours;
    @SerializedName("Past9Hours")
    @ColumnInfo(name = "9_")
    private UnitBeans past9Hours;
    @SerializedName("Past12Hours")
    @ColumnInfo(name = "12_")
    private UnitBeans past12Hours;
    @SerializedName("Past18Hours")
    @ColumnInfo(name = "18_")
    private UnitBeans past18Hours;
    @SerializedName("Past24Hours")
    @ColumnInfo(name = "24_")
    private UnitBeans past24Hours;

    /**
     * readParcelable in CurrentConditionModel finds this creator when the summary is read back
     * from a parcel.
     */
    public static final Creator<PrecipitationSummaryBean> CREATOR = new Creator<PrecipitationSummaryBean>() {
        @Override
        public PrecipitationSummaryBean createFromParcel(Parcel source) {
            return new PrecipitationSummaryBean(source);
        }

        @Override
        public PrecipitationSummaryBean[] newArray(int size) {
            return new PrecipitationSummaryBean[size];
        }
    };

    /**
     * Gson builds the summary through this constructor and then fills each field from its matching
     * key.
     */
    public PrecipitationSummaryBean() {
    }

    /**
     * Reads the eight UnitBeans in the order writeToParcel writes them, from precipitation through
     * past24Hours; any of them written as null reads back as null.
     */
    protected PrecipitationSummaryBean(Parcel in) {
        precipitation = in.readParcelable(UnitBeans.class.getClassLoader());
        pastHour = in.readParcelable(UnitBeans.class.getClassLoader());
        past3Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        past6Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        past9Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        past12Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        past18Hours = in.readParcelable(UnitBeans.class.getClassLoader());
        past24Hours = in.readParcelable(UnitBeans.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UnitBeans getPast12Hours() {
        return past12Hours;
    }

    public UnitBeans getPast18Hours() {
        return past18Hours;
    }

    public UnitBeans getPast24Hours() {
        return past24Hours;
    }

    public UnitBeans getPast3Hours() {
        return past3Hours;
    }

    public UnitBeans getPast6Hours() {
        return past6Hours;
    }

    public UnitBeans getPast9Hours() {
        return past9Hours;
    }

    public UnitBeans getPastHour() {
        return pastHour;
    }

    public UnitBeans getPrecipitation() {
        return precipitation;
    }

    public void setPast12Hours(UnitBeans past12Hours) {
        this.past12Hours = past12Hours;
    }

    public void setPast18Hours(UnitBeans past18Hours) {
        this.past18Hours = past18Hours;
    }

    public void setPast24Hours(UnitBeans past24Hours) {
        this.past24Hours = past24Hours;
    }

    public void setPast3Hours(UnitBeans past3Hours) {
        this.past3Hours = past3Hours;
    }

    public void setPast6Hours(UnitBeans past6Hours) {
        this.past6Hours = past6Hours;
    }

    public void setPast9Hours(UnitBeans past9Hours) {
        this.past9Hours = past9Hours;
    }

    public void setPastHour(UnitBeans pastHour) {
        this.pastHour = pastHour;
    }

    public void setPrecipitation(UnitBeans precipitation) {
        this.precipitation = precipitation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format; adding a period means adding it at the same
        // position in the Parcel constructor, or every later value shifts.
        dest.writeParcelable(precipitation, flags);
        dest.writeParcelable(pastHour, flags);
        dest.writeParcelable(past3Hours, flags);
        dest.writeParcelable(past6Hours, flags);
        dest.writeParcelable(past9Hours, flags);
        dest.writeParcelable(past12Hours, flags);
        dest.writeParcelable(past18Hours, flags);
        dest.writeParcelable(past24Hours, flags);
    }
}

/*
 * Holds three temperature ranges, each a RangeBean with a minimum and a maximum UnitBeans value,
 * which Gson fills from the Past6HourRange, Past12HourRange and Past24HourRange keys. When an
 * entity embeds this bean, Room flattens each range under its 6h_, 12h_ or 24h_ prefix, and
 * RangeBean adds min_ or max_ after that, so the 6-hour minimum goes to columns starting with
 * 6h_min_. Parceling nests the same way: each range is written with writeParcelable and writes its
 * own two values in turn, so every read must follow the order of the writes.
 */
package com.wm.weather.accuapi.current;

import android.arch.persistence.room.Embedded;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitBeans;

/**
 * Temperature ranges over the past 6, 12 and 24 hours, each a minimum and a maximum.
 */
public class TemperatureSummaryBean implements Parcelable {

    /**
     * The three prefixes must stay distinct, because the nested RangeBean columns under them would
     * otherwise get the same names.
     */
    @SerializedName("Past6HourRange")
    @Embedded(prefix = "6h_")
    private RangeBean past6HourRange;
    @SerializedName("Past12HourRange")
    @Embedded(prefix = "12h_")
    private RangeBean past12HourRange;
    @SerializedName("Past24HourRange")
    @Embedded(prefix = "24h_")
    private RangeBean past24HourRange;

    public static final Creator<TemperatureSummaryBean> CREATOR = new Creator<TemperatureSummaryBean>() {
        @Override
        public TemperatureSummaryBean createFromParcel(Parcel in) {
            return new TemperatureSummaryBean(in);
        }

        @Override
        public TemperatureSummaryBean[] newArray(int size) {
            return new TemperatureSummaryBean[size];
        }
    };

    public TemperatureSummaryBean() {
    }

    /**
     * Reads the ranges in writeToParcel's order of 6, 12 and 24 hours; a range that was null when
     * written comes back as null, since writeParcelable records a null and readParcelable returns
     * it.
     */
    protected TemperatureSummaryBean(Parcel in) {
        past6HourRange = in.readParcelable(RangeBean.class.getClassLoader());
        past12HourRange = in.readParcelable(RangeBean.class.getClassLoader());
        past24HourRange = in.readParcelable(RangeBean.class.getClassLoader());
    }

    public RangeBean getPast6HourRange() {
        return past6HourRange;
    }

    public void setPast6HourRange(RangeBean past6HourRange) {
        this.past6HourRange = past6HourRange;
    }

    public RangeBean getPast12HourRange() {
        return past12HourRange;
    }

    public void setPast12HourRange(RangeBean past12HourRange) {
        this.past12HourRange = past12HourRange;
    }

    public RangeBean getPast24HourRange() {
        return past24HourRange;
    }

    public void setPast24HourRange(RangeBean past24HourRange) {
        this.past24HourRange = past24HourRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the order the Parcel constructor reads in, and the flags are passed to
        // each RangeBean unchanged.
        dest.writeParcelable(past6HourRange, flags);
        dest.writeParcelable(past12HourRange, flags);
        dest.writeParcelable(past24HourRange, flags);
    }

    /**
     * One range: Gson fills it from Minimum and Maximum, and Room places its columns after the
     * owner's prefix with min_ or max_ added.
     */
    public static class RangeBean implements Parcelable {

        @SerializedName("Minimum")
        @Embedded(prefix = "min_")
        private UnitBeans minimum;
        @SerializedName("Maximum")
        @Embedded(prefix = "max_")
        private UnitBeans maximum;

        public static final Creator<RangeBean> CREATOR = new Creator<RangeBean>() {
            @Override
            public RangeBean createFromParcel(Parcel in) {
                return new RangeBean(in);
            }

            @Override
            public RangeBean[] newArray(int size) {
                return new RangeBean[size];
            }
        };

        public RangeBean() {
        }

        /**
         * Passes the UnitBeans class loader so readParcelable can find that class's creator, and
         * reads minimum before maximum, as writeToParcel writes them.
         */
        protected RangeBean(Parcel in) {
            minimum = in.readParcelable(UnitBeans.class.getClassLoader());
            maximum = in.readParcelable(UnitBeans.class.getClassLoader());
        }

        public UnitBeans getMinimum() {
            return minimum;
        }

        public void setMinimum(UnitBeans minimum) {
            this.minimum = minimum;
        }

        public UnitBeans getMaximum() {
            return maximum;
        }

        public void setMaximum(UnitBeans maximum) {
            this.maximum = maximum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(minimum, flags);
            dest.writeParcelable(maximum, flags);
        }
    }
}

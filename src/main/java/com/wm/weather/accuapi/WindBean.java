/*
 * Holds the current wind's direction name and its speed in both unit systems. Gson decodes it,
 * Room flattens it, and it is copied through a Parcel. The speed getters parse the text values
 * through the shared parse helper, so missing or malformed data reads as 0 instead of throwing.
 */
package com.wm.weather.accuapi;

import android.arch.persistence.room.Embedded;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wind of the current conditions: {"Direction":{...},"Speed":{"Metric":{...},"Imperial":{...}}}.
 * The metric speed is in km/h, the imperial one in mph.
 */
public class WindBean implements Parcelable {

    @SerializedName("Direction")
    @Embedded(prefix = "dir_")
    private DirectionBean direction;
    /**
     * Room chains the prefixes, so the metric speed value lands in column speed_metric_value and
     * the imperial unit in speed_imperial_unit.
     */
    @SerializedName("Speed")
    @Embedded(prefix = "speed_")
    private UnitBeans speed;

    public static final Creator<WindBean> CREATOR = new Creator<WindBean>() {
        @Override
        public WindBean createFromParcel(Parcel in) {
            return new WindBean(in);
        }

        @Override
        public WindBean[] newArray(int size) {
            return new WindBean[size];
        }
    };

    public WindBean() {
    }

    protected WindBean(Parcel in) {
        direction = in.readParcelable(DirectionBean.class.getClassLoader());
        speed = in.readParcelable(UnitBeans.class.getClassLoader());
    }

    /**
     * Converts a reading's text to a float, so "12.5" gives 12.5. A null bean, a null value or
     * text Float.valueOf rejects, such as "calm", all give 0, so 0 cannot tell calm wind from
     * missing data. It is package-private so WindBean1 can reuse it.
     */
    static float parse(UnitValueBean bean) {
        if (bean == null || bean.getValue() == null) {
            return 0;
        }
        try {
            return Float.valueOf(bean.getValue());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDirectionName() {
        // A null direction gives "", but a direction whose Localized field was absent returns
        // null.
        return direction != null ? direction.getLocalized() : "";
    }

    public float getSpeedByKmh() {
        return speed != null ? parse(speed.getMetric()) : 0;
    }

    public float getSpeedByMph() {
        // Uses the imperial value as given rather than converting from the metric one.
        return speed != null ? parse(speed.getImperial()) : 0;
    }

    public float getSpeedByMs() {
        // Converts from km/h, so 36 km/h gives 36 / 3.6 = 10 m/s; with no speed the result is 0.
        return getSpeedByKmh() / 3.6f;
    }

    public DirectionBean getDirection() {
        return direction;
    }

    public void setDirection(DirectionBean direction) {
        this.direction = direction;
    }

    public UnitBeans getSpeed() {
        return speed;
    }

    public void setSpeed(UnitBeans speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "WindBean{" +
                "direction=" + direction +
                ", speed=" + speed +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(direction, flags);
        dest.writeParcelable(speed, flags);
    }

    /**
     * Keeps only the localized direction name; WindBean1 reuses this class for its direction.
     */
    public static class DirectionBean implements Parcelable {

        @SerializedName("Localized")
        private String localized;

        public static final Creator<DirectionBean> CREATOR = new Creator<DirectionBean>() {
            @Override
            public DirectionBean createFromParcel(Parcel in) {
                return new DirectionBean(in);
            }

            @Override
            public DirectionBean[] newArray(int size) {
                return new DirectionBean[size];
            }
        };

        public DirectionBean() {
        }

        protected DirectionBean(Parcel in) {
            localized = in.readString();
        }

        public String getLocalized() {
            return localized;
        }

        public void setLocalized(String localized) {
            this.localized = localized;
        }

        @Override
        public String toString() {
            return "DirectionBean{" +
                    "localized='" + localized + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(localized);
        }
    }
}

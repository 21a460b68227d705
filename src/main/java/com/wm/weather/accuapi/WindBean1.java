/*
 * Holds a forecast wind's direction and a speed that arrives in one unit. Gson decodes it, Room
 * flattens it, and it is copied through a Parcel. The speed getters convert on demand, taking the
 * source unit from unitType and parsing the text through WindBean.parse.
 */
package com.wm.weather.accuapi;

import android.arch.persistence.room.Embedded;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wind of a forecast: {"Direction":{...},"Speed":{"Value":..,"Unit":..,"UnitType":..}}. The speed
 * comes in one unit only: UnitType 7 is km/h, 9 is mph.
 */
public class WindBean1 implements Parcelable {

    /**
     * Only this unit type is treated as mph. Every other value, including 0 from a missing
     * UnitType, counts as km/h.
     */
    private static final int UNIT_MPH = 9;

    @SerializedName("Direction")
    @Embedded(prefix = "dir_")
    private WindBean.DirectionBean direction;
    @SerializedName("Speed")
    @Embedded(prefix = "speed_")
    private UnitValueBean speed;

    public static final Creator<WindBean1> CREATOR = new Creator<WindBean1>() {
        @Override
        public WindBean1 createFromParcel(Parcel in) {
            return new WindBean1(in);
        }

        @Override
        public WindBean1[] newArray(int size) {
            return new WindBean1[size];
        }
    };

    public WindBean1() {
    }

    protected WindBean1(Parcel in) {
        direction = in.readParcelable(WindBean.DirectionBean.class.getClassLoader());
        speed = in.readParcelable(UnitValueBean.class.getClassLoader());
    }

    public String getDirectionName() {
        return direction != null ? direction.getLocalized() : "";
    }

    public float getSpeedByKmh() {
        float value = WindBean.parse(speed);
        // 10 mph gives 10 * 1.609344 = 16.09 km/h; a km/h reading is returned unchanged.
        return speed != null && speed.getUnitType() == UNIT_MPH ? value * 1.609344f : value;
    }

    public float getSpeedByMph() {
        float value = WindBean.parse(speed);
        // A km/h reading of 16.09 gives about 10 mph; a null speed gives 0, since 0 / 1.609344 is
        // 0.
        return speed != null && speed.getUnitType() == UNIT_MPH ? value : value / 1.609344f;
    }

    public float getSpeedByMs() {
        // Goes through km/h, so 10 mph gives 16.09 / 3.6, about 4.47 m/s.
        return getSpeedByKmh() / 3.6f;
    }

    public WindBean.DirectionBean getDirection() {
        return direction;
    }

    public void setDirection(WindBean.DirectionBean direction) {
        this.direction = direction;
    }

    public UnitValueBean getSpeed() {
        return speed;
    }

    public void setSpeed(UnitValueBean speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "WindBean1{" +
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
}

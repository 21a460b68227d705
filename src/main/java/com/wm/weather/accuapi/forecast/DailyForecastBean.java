/*
 * Holds one day of a weather forecast as parsed by Gson from JSON keys such as "Date",
 * "Temperature", "Day" and "AirAndPollen", with nested beans for sun and moon times, temperature
 * ranges, degree days, day and night details and air and pollen entries. Every bean implements
 * Parcelable, writing and reading its fields in one fixed order so instances can be passed through
 * Android Parcels. Room annotations embed the day and night details into the enclosing row under
 * distinct column prefixes and leave the air and pollen list out of storage. Derived getters round
 * temperatures, choose between Celsius and Fahrenheit by unit type, take the larger day or night
 * precipitation chance, convert epoch seconds to milliseconds and find air or pollen entries by
 * name.
 */
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean;
import com.wm.weather.accuapi.WindBean1;

import java.util.Arrays;
import java.util.List;

/**
 * 每日天气预报实体类
 */
public class DailyForecastBean  implements Parcelable {


    /**
     * Keys compared with AirAndPollenBean.name by getAirBeanByKey; the comparison uses
     * String.equals, so it is exact and case-sensitive, and "airquality" would not match
     * AirQuality.
     */
    public static final String AIR_AND_POLLEN_AQ = "AirQuality";
    public static final String AIR_AND_POLLEN_GRASS = "Grass"; //草
    public static final String AIR_AND_POLLEN_MOLD = "Mold"; //霉
    public static final String AIR_AND_POLLEN_RAGWEED = "Ragweed";  //豚草
    public static final String AIR_AND_POLLEN_TREE = "Tree";
    public static final String AIR_AND_POLLEN_UVINDEX = "UVIndex";

    /**
     * Kept as the raw string from the JSON; no getter here parses it, and the epochDate field
     * below carries the numeric form.
     */
    @SerializedName("Date")
    private String date;
    /**
     * Treated as seconds: getEpochDateMillis multiplies it by 1000, and it stays 0 when the JSON
     * has no "EpochDate".
     */
    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Sun")
    private RiseSetBean sun;

    @SerializedName("Moon")
    private RiseSetBean moon;

    /**
     * Supplies the min and max read by getTempMaxC and the other getTemp methods; when absent,
     * those getters return 0 rather than failing.
     */
    @SerializedName("Temperature")
    private TemperatureBean temperature;

    /**
     * Backs the getRealFeelTemp methods; realFeelTemperatureShade has no derived getter here and
     * only travels through the Parcel and toString.
     */
    @SerializedName("RealFeelTemperature")
    private TemperatureBean realFeelTemperature;

    @SerializedName("RealFeelTemperatureShade")
    private TemperatureBean realFeelTemperatureShade;

    /**
     * Defaults to 0 when the JSON leaves it out, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("HoursOfSun")
    private float hoursOfSun;

    @SerializedName("DegreeDaySummary")
    private DegreeDaySummaryBean degreeDaySummary;

    /**
     * Embedded by Room with the day_ prefix so its columns do not clash with the night copy of the
     * same DayBean type, which uses night_.
     */
    @SerializedName("Day")
    @Embedded(prefix = "day_")
    private DayBean dayWeather;

    @SerializedName("Night")
    @Embedded(prefix = "night_")
    private DayBean nightWeather;

    @SerializedName("AirAndPollen")
    @Ignore
    private List<AirAndPollenBean> airAndPollen;

    /**
     * No-arg constructor needed by Gson and Room to build an empty instance before filling fields.
     */
    public DailyForecastBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the object.
     */
    protected DailyForecastBean(Parcel in) {
        date = in.readString();
        epochDate = in.readLong();
        sun = in.readParcelable(RiseSetBean.class.getClassLoader());
        moon = in.readParcelable(RiseSetBean.class.getClassLoader());
        temperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        realFeelTemperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        realFeelTemperatureShade = in.readParcelable(TemperatureBean.class.getClassLoader());
        hoursOfSun = in.readFloat();
        degreeDaySummary = in.readParcelable(DegreeDaySummaryBean.class.getClassLoader());
        dayWeather = in.readParcelable(DayBean.class.getClassLoader());
        nightWeather = in.readParcelable(DayBean.class.getClassLoader());
        // If writeToParcel wrote a null list, the Parcel holds -1 and createTypedArrayList returns
        // null, so a null list survives the round trip as null rather than empty.
        airAndPollen = in.createTypedArrayList(AirAndPollenBean.CREATOR);
    }

    /**
     * Scans the list in order and returns the first entry whose name equals the key, or null when
     * none matches; it iterates airAndPollen directly, so callers must first check that the list
     * is not null, as getAirQuality and getUvIndex do.
     */
    private AirAndPollenBean getAirBeanByKey(String key) {
        for (AirAndPollenBean bean : airAndPollen) {
            if (bean.name.equals(key)) {
                return bean;
            }
        }
        return null;
    }

    public List<AirAndPollenBean> getAirAndPollen() {
        return airAndPollen;
    }

    public AirAndPollenBean getAirQuality() {
        // The null check keeps getAirBeanByKey from iterating a null list; the empty check just
        // returns null early, which the lookup would return anyway.
        if (this.airAndPollen == null || this.airAndPollen.isEmpty()) return null;
        return getAirBeanByKey(AIR_AND_POLLEN_AQ);
    }

    public String getDate() {
        return date;
    }

    public DayBean getDay() {
        return dayWeather;
    }

    /**
     * 白天天气状况描述
     */
    public String getDayDesc() {
        // Returns "" only when there is no day block; if the block exists but had no "IconPhrase",
        // the null field is returned as is.
        if (dayWeather != null)
            return dayWeather.iconPhrase;
        return "";
    }


    /**
     * 白天天气图片
     */
    public String getDayIcon() {
        // Delegates to DayBean.getIcon, which turns the int code into a string, so an existing day
        // block always yields a string, "0" when the icon was absent.
        if (dayWeather != null)
            return dayWeather.getIcon();
        return "";
    }

    public DegreeDaySummaryBean getDegreeDaySummary() {
        return degreeDaySummary;
    }

    public long getEpochDate() {
        return epochDate;
    }

    /**
     * The long field keeps the multiplication in long arithmetic, so large second counts do not
     * overflow int; for example 86400 seconds becomes 86400000 milliseconds.
     */
    public long getEpochDateMillis() {
        return epochDate * 1000;
    }

    public float getHoursOfSun() {
        return hoursOfSun;
    }

    public RiseSetBean getMoon() {
        return moon;
    }

    public DayBean getNight() {
        return nightWeather;
    }

    /**
     * 夜晚天气状况描述
     */
    public String getNightDesc() {
        // Mirrors getDayDesc for the night block: "" only when the whole night block is missing.
        if (nightWeather != null)
            return nightWeather.iconPhrase;
        return "";
    }


    /**
     * 夜晚天气图片
     */
    public String getNightIcon() {
        if (nightWeather != null) {
            return nightWeather.getIcon();
        }
        return "";
    }


    /**
     * 降雨概率，取白天和夜晚概率大的值
     */
    public int getPrecipitationProbability() {
        // Starts at 0 so a missing block adds nothing; with day 30 and night 60 the result is 60,
        // with only a day value of 40 it is 40, and with neither block it is 0.
        int value = 0;
        if (dayWeather != null) {
            value = dayWeather.getPrecipitationProbability();
        }
        if (nightWeather != null) {
            value = Math.max(value, nightWeather.getPrecipitationProbability());
        }
        return value;
    }


    /**
     * Math.round on the float gives an int that widens back to float, so 23.6 becomes 24.0 and
     * -2.5 becomes -2.0 because ties round up; with no real-feel data the result is 0.
     */
    public float getRealFeelTempMaxC() {
        if (realFeelTemperature != null) {
            return Math.round(realFeelTemperature.getMaxTempC());
        }
        return 0;
    }

    public float getRealFeelTempMaxF() {
        if (realFeelTemperature != null) {
            return Math.round(realFeelTemperature.getMaxTempF());
        }
        return 0;
    }

    public float getRealFeelTempMinC() {
        if (realFeelTemperature != null) {
            return Math.round(realFeelTemperature.getMinTempC());
        }
        return 0;
    }

    public float getRealFeelTempMinF() {
        if (realFeelTemperature != null) {
            return Math.round(realFeelTemperature.getMinTempF());
        }
        return 0;
    }

    public RiseSetBean getSun() {
        return sun;
    }

    /**
     * Same rounding as the real-feel getters but returned as int, so 17.4 gives 17 and 17.5 gives
     * 18; 0 is returned both for a real 0 reading and for a missing temperature block.
     */
    public int getTempMaxC() {
        if (temperature != null) {
            return Math.round(temperature.getMaxTempC());
        }
        return 0;
    }

    public int getTempMaxF() {
        if (temperature != null) {
            return Math.round(temperature.getMaxTempF());
        }
        return 0;
    }

    public int getTempMinC() {
        if (temperature != null) {
            return Math.round(temperature.getMinTempC());
        }
        return 0;
    }

    public int getTempMinF() {
        if (temperature != null) {
            return Math.round(temperature.getMinTempF());
        }
        return 0;
    }

    public AirAndPollenBean getUvIndex() {
        // Same guard and lookup as getAirQuality but for the UVIndex entry; null means either no
        // list or no entry with that name.
        if (airAndPollen == null || airAndPollen.isEmpty()) return null;
        return getAirBeanByKey(AIR_AND_POLLEN_UVINDEX);
    }

    public void setEpochDate(long epochDate) {
        this.epochDate = epochDate;
    }

    /**
     * 0 because none of the written fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The list is turned into an array so each entry's own toString is printed; a null list
        // prints as null.
        return "DailyForecastBean{" +
                "date='" + date + '\'' +
                ", epochDate=" + epochDate +
                ", sun=" + sun +
                ", moon=" + moon +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", hoursOfSun=" + hoursOfSun +
                ", degreeDaySummary=" + degreeDaySummary +
                ", dayWeather=" + dayWeather +
                ", nightWeather=" + nightWeather +
                ", airAndPollen=" + ((airAndPollen != null) ? Arrays.toString(airAndPollen.toArray()) : null) +
                '}';
    }

    /**
     * The write order here defines the Parcel layout; the Parcel constructor must read the same
     * types in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeLong(epochDate);
        dest.writeParcelable(sun, flags);
        dest.writeParcelable(moon, flags);
        dest.writeParcelable(temperature, flags);
        dest.writeParcelable(realFeelTemperature, flags);
        dest.writeParcelable(realFeelTemperatureShade, flags);
        dest.writeFloat(hoursOfSun);
        dest.writeParcelable(degreeDaySummary, flags);
        dest.writeParcelable(dayWeather, flags);
        dest.writeParcelable(nightWeather, flags);
        // writeTypedList accepts null and records it so createTypedArrayList can restore null.
        dest.writeTypedList(airAndPollen);
    }

    /**
     * Parcelable requires this public static CREATOR; createFromParcel routes to the protected
     * Parcel constructor.
     */
    public static final Creator<DailyForecastBean> CREATOR = new Creator<DailyForecastBean>() {
        @Override
        public DailyForecastBean createFromParcel(Parcel in) {
            return new DailyForecastBean(in);
        }

        @Override
        public DailyForecastBean[] newArray(int size) {
            return new DailyForecastBean[size];
        }
    };

    /**
     * 白天/夜晚天气详情类
     */
    public static class DayBean implements Parcelable {
        /**
         * Kept as an int from the JSON but exposed as a string by getIcon.
         */
        @SerializedName("Icon")
        private int icon;
        @SerializedName("IconPhrase")
        private String iconPhrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("LongPhrase")
        private String longPhrase;
        /**
         * Compared against the night value by the outer getPrecipitationProbability, which returns
         * the larger of the two.
         */
        @SerializedName("PrecipitationProbability")
        private int precipitationProbability;

        @SerializedName("ThunderstormProbability")
        private int thunderstormProbability;
        @SerializedName("RainProbability")
        private int rainProbability;
        @SerializedName("SnowProbability")
        private int snowProbability;
        @SerializedName("IceProbability")
        private int iceProbability;

        /**
         * Embedded with wind_ and WindGust with wg_ so the two WindBean1 values get distinct
         * column names inside the day_ or night_ columns.
         */
        @SerializedName("Wind")
        @Embedded(prefix = "wind_")
        private WindBean1 Wind;
        @SerializedName("WindGust")
        @Embedded(prefix = "wg_")
        private WindBean1 WindGust;

        /**
         * Each amount below is a UnitValueBean embedded under its own prefix (tl_, rain_, snow_,
         * ice_) so the four same-typed values do not collide in Room's columns.
         */
        @SerializedName("TotalLiquid")
        @Embedded(prefix = "tl_")
        private UnitValueBean totalLiquid;

        @SerializedName("Rain")
        @Embedded(prefix = "rain_")
        private UnitValueBean rain;
        @SerializedName("Snow")
        @Embedded(prefix = "snow_")
        private UnitValueBean snow;
        @SerializedName("Ice")
        @Embedded(prefix = "ice_")
        private UnitValueBean ice;

        /**
         * Hour totals default to 0 when missing from the JSON.
         */
        @SerializedName("HoursOfPrecipitation")
        private float hoursOfPrecipitation;
        @SerializedName("HoursOfRain")
        private float hoursOfRain;
        @SerializedName("HoursOfSnow")
        private float hoursOfSnow;
        @SerializedName("HoursOfIce")
        private float hoursOfIce;

        @SerializedName("CloudCover")
        private int cloudCover;

        public DayBean() {
        }

        /**
         * Reads in the same order as writeToParcel below; the two must change together or every
         * later field is read as the wrong value.
         */
        protected DayBean(Parcel in) {
            icon = in.readInt();
            iconPhrase = in.readString();
            shortPhrase = in.readString();
            longPhrase = in.readString();
            precipitationProbability = in.readInt();
            thunderstormProbability = in.readInt();
            rainProbability = in.readInt();
            snowProbability = in.readInt();
            iceProbability = in.readInt();
            Wind = in.readParcelable(WindBean.class.getClassLoader());
            WindGust = in.readParcelable(WindBean.class.getClassLoader());
            totalLiquid = in.readParcelable(UnitValueBean.class.getClassLoader());
            rain = in.readParcelable(UnitValueBean.class.getClassLoader());
            snow = in.readParcelable(UnitValueBean.class.getClassLoader());
            ice = in.readParcelable(UnitValueBean.class.getClassLoader());
            hoursOfPrecipitation = in.readFloat();
            hoursOfRain = in.readFloat();
            hoursOfSnow = in.readFloat();
            hoursOfIce = in.readFloat();
            cloudCover = in.readInt();
        }

        /**
         * Defines the Parcel layout read back by the constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(icon);
            dest.writeString(iconPhrase);
            dest.writeString(shortPhrase);
            dest.writeString(longPhrase);
            dest.writeInt(precipitationProbability);
            dest.writeInt(thunderstormProbability);
            dest.writeInt(rainProbability);
            dest.writeInt(snowProbability);
            dest.writeInt(iceProbability);
            dest.writeParcelable(Wind, flags);
            dest.writeParcelable(WindGust, flags);
            dest.writeParcelable(totalLiquid, flags);
            dest.writeParcelable(rain, flags);
            dest.writeParcelable(snow, flags);
            dest.writeParcelable(ice, flags);
            dest.writeFloat(hoursOfPrecipitation);
            dest.writeFloat(hoursOfRain);
            dest.writeFloat(hoursOfSnow);
            dest.writeFloat(hoursOfIce);
            dest.writeInt(cloudCover);
        }

        /**
         * 0 because no written field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by Parcelable and used by the outer class's readParcelable to rebuild the day
         * and night blocks.
         */
        public static final Creator<DayBean> CREATOR = new Creator<DayBean>() {
            @Override
            public DayBean createFromParcel(Parcel in) {
                return new DayBean(in);
            }

            @Override
            public DayBean[] newArray(int size) {
                return new DayBean[size];
            }
        };

        public int getCloudCover() {
            return cloudCover;
        }

        public float getHoursOfIce() {
            return hoursOfIce;
        }

        public float getHoursOfPrecipitation() {
            return hoursOfPrecipitation;
        }

        public float getHoursOfRain() {
            return hoursOfRain;
        }

        public float getHoursOfSnow() {
            return hoursOfSnow;
        }

        public UnitValueBean getIce() {
            return ice;
        }

        public int getIceProbability() {
            return iceProbability;
        }

        /**
         * String.valueOf turns the int into its decimal form, so icon 7 gives "7" and a missing
         * icon gives "0", never null.
         */
        public String getIcon() {
            return String.valueOf(icon);
        }

        public String getIconPhrase() {
            return iconPhrase;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        /**
         * Plain stored value; the outer class decides between day and night by taking the maximum.
         */
        public int getPrecipitationProbability() {
            return precipitationProbability;
        }

        public UnitValueBean getRain() {
            return rain;
        }

        public int getRainProbability() {
            return rainProbability;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        public UnitValueBean getSnow() {
            return snow;
        }

        public int getSnowProbability() {
            return snowProbability;
        }

        public int getThunderstormProbability() {
            return thunderstormProbability;
        }

        public UnitValueBean getTotalLiquid() {
            return totalLiquid;
        }

        public WindBean1 getWind() {
            return Wind;
        }

        public WindBean1 getWindGust() {
            return WindGust;
        }

        public void setCloudCover(int cloudCover) {
            this.cloudCover = cloudCover;
        }

        public void setHoursOfIce(float hoursOfIce) {
            this.hoursOfIce = hoursOfIce;
        }

        public void setHoursOfPrecipitation(float hoursOfPrecipitation) {
            this.hoursOfPrecipitation = hoursOfPrecipitation;
        }

        public void setHoursOfRain(float hoursOfRain) {
            this.hoursOfRain = hoursOfRain;
        }

        public void setHoursOfSnow(float hoursOfSnow) {
            this.hoursOfSnow = hoursOfSnow;
        }

        public void setIce(UnitValueBean ice) {
            this.ice = ice;
        }

        public void setIceProbability(int iceProbability) {
            this.iceProbability = iceProbability;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setIconPhrase(String iconPhrase) {
            this.iconPhrase = iconPhrase;
        }

        public void setLongPhrase(String longPhrase) {
            this.longPhrase = longPhrase;
        }

        public void setPrecipitationProbability(int precipitationProbability) {
            this.precipitationProbability = precipitationProbability;
        }

        public void setRain(UnitValueBean rain) {
            this.rain = rain;
        }

        public void setRainProbability(int rainProbability) {
            this.rainProbability = rainProbability;
        }

        public void setShortPhrase(String shortPhrase) {
            this.shortPhrase = shortPhrase;
        }

        public void setSnow(UnitValueBean snow) {
            this.snow = snow;
        }

        public void setSnowProbability(int snowProbability) {
            this.snowProbability = snowProbability;
        }

        public void setThunderstormProbability(int thunderstormProbability) {
            this.thunderstormProbability = thunderstormProbability;
        }

        public void setTotalLiquid(UnitValueBean totalLiquid) {
            this.totalLiquid = totalLiquid;
        }

        /**
         * Field names start with a capital letter, so the parameter can be assigned without this.
         */
        public void setWind(WindBean1 wind) {
            Wind = wind;
        }

        public void setWindGust(WindBean1 windGust) {
            WindGust = windGust;
        }

        @Override
        public String toString() {
            return "DayBean{" +
                    "icon=" + icon +
                    ", iconPhrase='" + iconPhrase + '\'' +
                    ", shortPhrase='" + shortPhrase + '\'' +
                    ", longPhrase='" + longPhrase + '\'' +
                    ", precipitationProbability=" + precipitationProbability +
                    ", thunderstormProbability=" + thunderstormProbability +
                    ", rainProbability=" + rainProbability +
                    ", snowProbability=" + snowProbability +
                    ", iceProbability=" + iceProbability +
                    ", Wind=" + Wind +
                    ", WindGust=" + WindGust +
                    ", totalLiquid=" + totalLiquid +
                    ", rain=" + rain +
                    ", snow=" + snow +
                    ", ice=" + ice +
                    ", hoursOfPrecipitation=" + hoursOfPrecipitation +
                    ", hoursOfRain=" + hoursOfRain +
                    ", hoursOfSnow=" + hoursOfSnow +
                    ", hoursOfIce=" + hoursOfIce +
                    ", cloudCover=" + cloudCover +
                    '}';
        }
    }

    /**
     * 采暖和制冷度日单位值类
     */
    public static class DegreeDaySummaryBean implements Parcelable {
        /**
         * Both values are UnitValueBean from the "Heating" and "Cooling" JSON keys and are null
         * when those keys are absent.
         */
        @SerializedName("Heating")
        private UnitValueBean heating;
        @SerializedName("Cooling")
        private UnitValueBean cooling;

        public DegreeDaySummaryBean() {
        }

        /**
         * Reads heating then cooling, matching the write order in writeToParcel.
         */
        protected DegreeDaySummaryBean(Parcel in) {
            heating = in.readParcelable(UnitValueBean.class.getClassLoader());
            cooling = in.readParcelable(UnitValueBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(heating, flags);
            dest.writeParcelable(cooling, flags);
        }

        /**
         * Required by Parcelable; used by the outer class's readParcelable for degreeDaySummary.
         */
        public static final Creator<DegreeDaySummaryBean> CREATOR = new Creator<DegreeDaySummaryBean>() {
            @Override
            public DegreeDaySummaryBean createFromParcel(Parcel in) {
                return new DegreeDaySummaryBean(in);
            }

            @Override
            public DegreeDaySummaryBean[] newArray(int size) {
                return new DegreeDaySummaryBean[size];
            }
        };

        public UnitValueBean getCooling() {
            return cooling;
        }

        public UnitValueBean getHeating() {
            return heating;
        }

        public void setCooling(UnitValueBean cooling) {
            this.cooling = cooling;
        }

        public void setHeating(UnitValueBean heating) {
            this.heating = heating;
        }

        @Override
        public String toString() {
            return "DegreeDaySummaryBean{" +
                    "heating=" + heating +
                    ", cooling=" + cooling +
                    '}';
        }
    }

    /**
     * 升起/落下时间（及其秒级时间戳）、月相与月龄
     */
    public static class RiseSetBean implements Parcelable {

        /**
         * Rise and set are stored twice, as the raw string and as epoch seconds; the Millies
         * getters derive milliseconds from the numeric form.
         */
        @SerializedName("Rise")
        private String rise;
        @SerializedName("EpochRise")
        private long epochRise;
        @SerializedName("Set")
        private String set;
        @SerializedName("EpochSet")
        private long epochSet;
        /**
         * Phase and age come from the "Phase" and "Age" keys and are parcelled with the other
         * fields but have no setters.
         */
        @SerializedName("Phase")
        private String moonPhase; //月亮相位
        @SerializedName("Age")
        private int moonAge;  //月龄

        public RiseSetBean() {
        }

        /**
         * Reads the six fields in the order writeToParcel writes them.
         */
        protected RiseSetBean(Parcel in) {
            rise = in.readString();
            epochRise = in.readLong();
            set = in.readString();
            epochSet = in.readLong();
            moonPhase = in.readString();
            moonAge = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rise);
            dest.writeLong(epochRise);
            dest.writeString(set);
            dest.writeLong(epochSet);
            dest.writeString(moonPhase);
            dest.writeInt(moonAge);
        }

        /**
         * Required by Parcelable and used for both the sun and moon fields of the outer class.
         */
        public static final Creator<RiseSetBean> CREATOR = new Creator<RiseSetBean>() {
            @Override
            public RiseSetBean createFromParcel(Parcel in) {
                return new RiseSetBean(in);
            }

            @Override
            public RiseSetBean[] newArray(int size) {
                return new RiseSetBean[size];
            }
        };

        public long getEpochRise() {
            return epochRise;
        }

        /**
         * Multiplies by the long 1000L, so 3600 seconds gives 3600000 milliseconds without int
         * overflow.
         */
        public long getEpochRiseMillies() {
            return epochRise*1000L;
        }

        public long getEpochSet() {
            return epochSet;
        }

        public long getEpochSetMillies() {
            return epochSet*1000L;
        }

        public int getMoonAge() {
            return moonAge;
        }

        public String getMoonPhase() {
            return moonPhase;
        }

        public String getRise() {
            return rise;
        }

        public String getSet() {
            return set;
        }

        /**
         * Takes an int that widens to the long field, so callers can only pass values in int
         * range.
         */
        public void setEpochRise(int epochRise) {
            this.epochRise = epochRise;
        }

        public void setEpochSet(int epochSet) {
            this.epochSet = epochSet;
        }

        public void setRise(String rise) {
            this.rise = rise;
        }

        public void setSet(String set) {
            this.set = set;
        }

        @Override
        public String toString() {
            return "RiseSetBean{" +
                    "rise='" + rise + '\'' +
                    ", epochRise=" + epochRise +
                    ", set='" + set + '\'' +
                    ", epochSet=" + epochSet +
                    '}';
        }
    }

    /**
     * 最低与最高温度值单位数值
     */
    public static class TemperatureBean implements Parcelable {
        /**
         * Minimum and maximum are separate UnitValueBean values, each with its own unit type, so
         * one can be converted while the other is read directly.
         */
        @SerializedName("Minimum")
        private UnitValueBean minimum;
        @SerializedName("Maximum")
        private UnitValueBean maximum;

        public TemperatureBean() {
        }

        /**
         * Reads minimum then maximum, matching writeToParcel.
         */
        protected TemperatureBean(Parcel in) {
            minimum = in.readParcelable(UnitValueBean.class.getClassLoader());
            maximum = in.readParcelable(UnitValueBean.class.getClassLoader());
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

        public static final Creator<TemperatureBean> CREATOR = new Creator<TemperatureBean>() {
            @Override
            public TemperatureBean createFromParcel(Parcel in) {
                return new TemperatureBean(in);
            }

            @Override
            public TemperatureBean[] newArray(int size) {
                return new TemperatureBean[size];
            }
        };

        /**
         * With unit type 17 the stored value is returned through Float.valueOf; any other type is
         * read through getMaxTempF and passed to UnitConverter.fahrenheitToCelsius, and a missing
         * maximum gives 0.
         */
        public float getMaxTempC() {
            if (maximum != null) {
                if (maximum.getUnitType() == 17) {
                    // 摄氏度为单位
                    return Float.valueOf(maximum.getValue());
                } else {
                    // 华氏度为单位，要转换
                    return UnitConverter.fahrenheitToCelsius(getMaxTempF());
                }
            }
            return 0;
        }

        /**
         * 获取最高温度（华氏度）
         */
        public float getMaxTempF() {
            // With unit type 18 the stored value is returned as is; otherwise it goes through
            // getMaxTempC and UnitConverter.celsiusToFahrenheit. For example, type 18 with value
            // 86 returns 86.0 here, and getMaxTempC then converts that 86.0.
            if (maximum != null) {
                //判断是不是华氏度
                if (maximum.getUnitType() == 18) {
                    // 华氏度为单位
                    return Float.valueOf(maximum.getValue());
                } else {
                    // 摄氏度为单位，要转换
                    return UnitConverter.celsiusToFahrenheit(getMaxTempC());
                }
            }
            return 0;
        }

        public UnitValueBean getMaximum() {
            return maximum;
        }

        /**
         * 获取最低温度（摄氏度）
         */

        public float getMinTempC() {
            // Same pattern as getMaxTempC but for the minimum: unit type 17 returns the value,
            // other types go through getMinTempF and fahrenheitToCelsius, and a missing minimum
            // gives 0.
            if (minimum != null) {
                if (minimum.getUnitType() == 17) {
                    // 已经是摄氏度
                    return Float.valueOf(minimum.getValue());
                } else {
                    // 华氏度为单位，要转换
                    return UnitConverter.fahrenheitToCelsius(getMinTempF());
                }
            }
            return 0;
        }

        /**
         * 获取最低温度（华氏度）
         */
        public float getMinTempF() {
            // Unit type 18 returns the value directly; other types are read through getMinTempC
            // and converted with celsiusToFahrenheit.
            if (minimum != null) {
                //判断是不是华氏度
                if (minimum.getUnitType() == 18) {
                    // 已经是华氏度
                    return Float.valueOf(minimum.getValue());
                } else {
                    // 摄氏度为单位，要转换
                    return UnitConverter.celsiusToFahrenheit(getMinTempC());
                }
            }
            return 0;
        }

        public UnitValueBean getMinimum() {
            return minimum;
        }

        public void setMaximum(UnitValueBean maximum) {
            this.maximum = maximum;
        }

        public void setMinimum(UnitValueBean minimum) {
            this.minimum = minimum;
        }

        @Override
        public String toString() {
            return "TemperatureBean{" +
                    "minimum=" + minimum +
                    ", maximum=" + maximum +
                    '}';
        }
    }

    /**
     * One air quality or pollen reading, identified by name; getAirBeanByKey in the outer class
     * picks entries from the list by comparing name with the AIR_AND_POLLEN constants.
     */
    public static class AirAndPollenBean implements Parcelable {
        /**
         * Compared with equals by getAirBeanByKey, so its spelling and case must match the
         * constants exactly.
         */
        @SerializedName("Name")
        private String name;
        @SerializedName("Value")
        private int value;
        @SerializedName("Category")
        private String category;
        @SerializedName("CategoryValue")
        private int categoryValue;
        @SerializedName("Type")
        @Nullable
        private String type;

        public AirAndPollenBean() {
        }

        /**
         * Reads name, value, category, categoryValue and type in the order writeToParcel writes
         * them.
         */
        protected AirAndPollenBean(Parcel in) {
            name = in.readString();
            value = in.readInt();
            category = in.readString();
            categoryValue = in.readInt();
            type = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(value);
            dest.writeString(category);
            dest.writeInt(categoryValue);
            dest.writeString(type);
        }

        /**
         * Used by createTypedArrayList and writeTypedList in the outer class to parcel the whole
         * list.
         */
        public static final Creator<AirAndPollenBean> CREATOR = new Creator<AirAndPollenBean>() {
            @Override
            public AirAndPollenBean createFromParcel(Parcel in) {
                return new AirAndPollenBean(in);
            }

            @Override
            public AirAndPollenBean[] newArray(int size) {
                return new AirAndPollenBean[size];
            }
        };

        public String getCategory() {
            return category;
        }

        public int getCategoryValue() {
            return categoryValue;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryValue(int categoryValue) {
            this.categoryValue = categoryValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "AirAndPollenBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", category='" + category + '\'' +
                    ", categoryValue=" + categoryValue +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

}

/*
 * Holds one current-conditions reading in three forms. Gson fills it from the JSON keys named in
 * each @SerializedName, Room stores it as a row of the CCTable table, and Android passes it
 * between components as a Parcelable. Nested measurement objects are flattened into prefixed
 * columns through @Embedded. The precipitation summary and photo list are marked @Ignore, so they
 * exist only in the JSON and parcel forms. The row key combines locationKey, details and language,
 * which carry no @SerializedName and are exposed through setters. Convenience getters turn the
 * metric or imperial readings into floats, returning 0 when data is missing, and each pressure and
 * visibility unit variant is derived from one metric figure.
 */
package com.wm.weather.accuapi.current;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitBeans;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.WindBean;

import java.util.Arrays;
import java.util.List;

@Entity(tableName = CurrentConditionModel.CURRENT_CONDITION_TABLE,
        primaryKeys = {"locationKey", "details", "language"})
public class CurrentConditionModel implements Parcelable {

    // The @Entity annotation refers to this constant, so it alone decides the table name; renaming
    // it changes the schema for existing databases.
    @Ignore
    public static final transient String CURRENT_CONDITION_TABLE = "CCTable";
    // Parcel uses this to rebuild instances through the protected Parcel constructor and to size
    // arrays of them.
    public static final Creator<CurrentConditionModel> CREATOR = new Creator<CurrentConditionModel>() {
        @Override
        public CurrentConditionModel createFromParcel(Parcel in) {
            return new CurrentConditionModel(in);
        }

        @Override
        public CurrentConditionModel[] newArray(int size) {
            return new CurrentConditionModel[size];
        }
    };
    // Each @SerializedName must match the JSON key exactly; when a key is absent, Gson leaves the
    // field at its default: null, 0 or false.
    @SerializedName("LocalObservationDateTime")
    protected String localObservationDataTime;
    @SerializedName("EpochTime")
    protected long epochTime;
    @SerializedName("WeatherText")
    protected String weatherDesc;
    @SerializedName("WeatherIcon")
    protected String iconId;
    @SerializedName("IsDayTime")
    protected boolean isDayTime;
    // Each embedded UnitBeans gets its own prefix so that their identically named inner fields map
    // to distinct columns in the one table; changing a prefix renames those columns.
    @SerializedName("Temperature")
    @Embedded(prefix = "temp")
    protected UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    @Embedded(prefix = "real_temp")
    protected UnitBeans realFeelTemperature;
    @SerializedName("RealFeelTemperatureShade")
    @Embedded(prefix = "rts_")
    protected UnitBeans realFeelTemperatureShade;
    @SerializedName("RelativeHumidity")
    protected int relativeHumidity;

    @SerializedName("DewPoint")
    @Embedded(prefix = "dewpoint_")
    protected UnitBeans dewPoint;


    // The two WindBean fields are embedded the same way and are told apart only by their wind and
    // windgust_ prefixes.
    @SerializedName("Wind")
    @Embedded(prefix = "wind")
    protected WindBean wind;
    @SerializedName("WindGust")
    @Embedded(prefix = "windgust_")
    protected WindBean windGustBean;

    @SerializedName("UVIndex")
    protected int uvIndex;
    @SerializedName("UVIndexText")
    protected String uvIndexStr;
    @SerializedName("Visibility")
    @Embedded(prefix = "visibility_")
    protected UnitBeans visibility;
    @SerializedName("CloudCover")
    protected int cloudCover;
    @SerializedName("Ceiling")
    @Embedded(prefix = "ceil_")
    protected UnitBeans ceiling;

    @SerializedName("Pressure")
    @Embedded(prefix = "pressure_")
    protected UnitBeans pressure;
    @SerializedName("PressureTendency")
    @Embedded(prefix = "pt_")
    protected PressureTendency pressureTendency;

    @SerializedName("Past24HourTemperatureDeparture")
    @Embedded(prefix = "p24htd_")
    protected UnitBeans past24HourTemperatureDeparture;
    @SerializedName("WindChillTemperature")
    @Embedded(prefix = "pct_")
    protected UnitBeans windChillTemperature;
    @SerializedName("WetBulbTemperature")
    @Embedded(prefix = "wbt_")
    protected UnitBeans wetBulbTemperature;
    @SerializedName("Precip1hr")
    @Embedded(prefix = "precip1hr_")
    protected UnitBeans precip1hr;

    // @Ignore keeps this out of the Room table, so a model loaded from the database has it null;
    // only JSON or a parcel fills it.
    @Ignore
    @SerializedName("PrecipitationSummary")
    protected PrecipitationSummaryBean precipitationSummary;

    @SerializedName("TemperatureSummary")
    @Embedded(prefix = "ts_")
    protected TemperatureSummaryBean temperatureSummary;

    // location key
    @NonNull
    private String locationKey;
    // translations
    @NonNull
    private String language;

    @Ignore
    @SerializedName("Photos")
    private List<PhotoBean> photos;

    // Third key column: a location and language can hold one row with this true and another with
    // it false.
    @NonNull
    private boolean details;

    // Gson and Room create instances through this no-argument constructor and then fill the
    // fields.
    public CurrentConditionModel() {

    }

    // Reads fields in exactly the order writeToParcel writes them; inserting or moving a field on
    // one side only shifts every later read. locationKey, language and details are not part of the
    // parcel and stay unset here.
    protected CurrentConditionModel(Parcel in) {
        localObservationDataTime = in.readString();
        epochTime = in.readLong();
        weatherDesc = in.readString();
        iconId = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        isDayTime = in.readByte() != 0;
        // readParcelable returns null for an object written as null, so missing nested readings
        // survive the round trip as null.
        temperature = in.readParcelable(UnitBeans.class.getClassLoader());
        realFeelTemperature = in.readParcelable(UnitBeans.class.getClassLoader());
        realFeelTemperatureShade = in.readParcelable(UnitBeans.class.getClassLoader());
        relativeHumidity = in.readInt();
        dewPoint = in.readParcelable(UnitBeans.class.getClassLoader());
        wind = in.readParcelable(WindBean.class.getClassLoader());
        windGustBean = in.readParcelable(WindBean.class.getClassLoader());
        uvIndex = in.readInt();
        uvIndexStr = in.readString();
        visibility = in.readParcelable(UnitBeans.class.getClassLoader());
        cloudCover = in.readInt();
        ceiling = in.readParcelable(UnitBeans.class.getClassLoader());
        pressure = in.readParcelable(UnitBeans.class.getClassLoader());
        pressureTendency = in.readParcelable(PressureTendency.class.getClassLoader());
        past24HourTemperatureDeparture = in.readParcelable(UnitBeans.class.getClassLoader());
        windChillTemperature = in.readParcelable(UnitBeans.class.getClassLoader());
        wetBulbTemperature = in.readParcelable(UnitBeans.class.getClassLoader());
        precip1hr = in.readParcelable(UnitBeans.class.getClassLoader());
        precipitationSummary = in.readParcelable(PrecipitationSummaryBean.class.getClassLoader());
        temperatureSummary = in.readParcelable(TemperatureSummaryBean.class.getClassLoader());
        // Gives null when a null list was written; otherwise it gives a new list whose elements
        // are rebuilt with PhotoBean.CREATOR.
        photos = in.createTypedArrayList(PhotoBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public UnitBeans getCeiling() {
        return ceiling;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public UnitBeans getDewPoint() {
        return dewPoint;
    }

    public long getEpochTime() {
        return epochTime;
    }

    public String getIconId() {
        return iconId;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public String getLocalObservationDataTime() {
        return localObservationDataTime;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public UnitBeans getPast24HourTemperatureDeparture() {
        return past24HourTemperatureDeparture;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public UnitBeans getPrecip1hr() {
        return precip1hr;
    }

    public PrecipitationSummaryBean getPrecipitationSummary() {
        return precipitationSummary;
    }

    public UnitBeans getPressure() {
        return pressure;
    }

    /**
     * In bar
     */
    public float getPressureBar() {
        // Converts the mbar figure, so a missing or unparsable pressure passes 0 into the
        // conversion.
        return UnitConverter.mbarToBar(getPressureMbar());
    }

    /**
     * In inHg
     */
    public float getPressureInHg() {
        return UnitConverter.mbarToInHg(getPressureMbar());
    }

    /**
     * In mbar .
     */
    public float getPressureMbar() {
        // Stays 0 when pressure or its metric part is null or the value fails to parse; a metric
        // value of 1013.2 gives 1013.2f.
        float result = 0;
        try { // Attenton: need obtain pressure by default unit - mbar.
            if (pressure != null && pressure.getMetric() != null) {
                // Only the metric reading is used, and it is taken as mbar; the pressure
                // conversions never read the imperial value.
                result = Float.valueOf(pressure.getMetric().getValue());
            }
        } catch (NumberFormatException e) { // if there are empty. Just ignore, and "result" will give a value "0".
        }
        return result;
    }

    /**
     * In mmHg
     */
    public float getPressureMmHg() {
        // Like the other pressure unit getters, this derives from getPressureMbar rather than from
        // a stored field.
        return UnitConverter.mbarToMmHg(getPressureMbar());
    }

    /**
     * In psi
     */
    public float getPressurePsi() {
        return UnitConverter.mbarToPsi(getPressureMbar());
    }

    public String getPressureString() {
        if (pressure != null) {
            // Joins value and unit with one space, e.g. 1013.2 and "mb" give "1013.2 mb"; a null
            // pressure gives the empty string instead.
            return pressure.getMetric().getValue() + " " + pressure.getMetric().getUnit();
        }
        return "";
    }

    public PressureTendency getPressureTendency() {
        return pressureTendency;
    }

    /**
     * This value should be CNumber
     */
    public float getRealFeelTempC() {
        if (realFeelTemperature != null) {
            // 0 marks a missing reading and cannot be told apart from a real 0 degrees; unlike
            // getPressureMbar, no parse error is caught here.
            return Float.valueOf(realFeelTemperature.getMetric().getValue());
        }
        return 0;
    }

    /**
     * This value should be FNumber
     */
    public float getRealFeelTempF() {
        if (realFeelTemperature != null) {
            // Same pattern as getRealFeelTempC, but read from the imperial part.
            return Float.valueOf(realFeelTemperature.getImperial().getValue());
        }
        return 0;
    }

    public UnitBeans getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public UnitBeans getRealFeelTemperatureShade() {
        return realFeelTemperatureShade;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public float getTempC() {
        if (temperature != null) {
            // A null temperature gives 0, matching the real-feel getters; otherwise the metric
            // part is turned into a float.
            return Float.valueOf(temperature.getMetric().getValue());
        }
        return 0;
    }

    public float getTempF() {
        if (temperature != null) {
            return Float.valueOf(temperature.getImperial().getValue());
        }
        return 0;
    }

    public UnitBeans getTemperature() {
        return temperature;
    }

    public TemperatureSummaryBean getTemperatureSummary() {
        return temperatureSummary;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvIndexStr() {
        return uvIndexStr;
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    /**
     * In km
     */
    public float getVisibilityKm() {
        try {
            if (visibility != null && visibility.getMetric() != null) {
                // The metric value is taken as km; a null visibility or metric part, or a
                // NumberFormatException, falls through to 0, e.g. 16.1 gives 16.1f.
                return Float.valueOf(visibility.getMetric().getValue());
            }
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    /**
     * In mile
     */
    public float getVisibilityMile() {
        // Derived from the km figure, so the 0 fallback carries over into the conversion.
        return UnitConverter.kmToMile(getVisibilityKm());
    }

    public String getVisibilityString() {
        // This default is kept when visibility or its metric part is null, or when any exception
        // is thrown while building the text.
        String result = "0 km";
        try {  // try to set result. Any exception may leave the default result.
            if (visibility != null && visibility.getMetric() != null) {
                result = visibility.getMetric().getValue() + " " + visibility.getMetric().getUnit();
            }
        } catch (Exception e) {
            // The failure is only printed, and the caller still gets "0 km".
            e.printStackTrace();
        }
        return result;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public UnitBeans getWetBulbTemperature() {
        return wetBulbTemperature;
    }

    public WindBean getWind() {
        return wind;
    }

    public UnitBeans getWindChillTemperature() {
        return windChillTemperature;
    }

    public WindBean getWindGustBean() {
        return windGustBean;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public boolean isDetails() {
        return details;
    }

    public void setCeiling(UnitBeans ceiling) {
        this.ceiling = ceiling;
    }

    public void setCloudCover(int cloudCover) {
        this.cloudCover = cloudCover;
    }

    public void setDayTime(boolean dayTime) {
        isDayTime = dayTime;
    }

    public void setDetails(boolean details) {
        // details is part of the primary key, so changing it changes which row the model's key
        // identifies.
        this.details = details;
    }

    public void setDewPoint(UnitBeans dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setEpochTime(long epochTime) {
        this.epochTime = epochTime;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setLanguage(@NonNull String language) {
        // language is a key column declared @NonNull, so it must be set before the model is saved.
        this.language = language;
    }

    public void setLocalObservationDataTime(String localObservationDataTime) {
        this.localObservationDataTime = localObservationDataTime;
    }

    public void setLocationKey(String locationKey) {
        // locationKey must also be non-null before saving, because it is a @NonNull key column.
        this.locationKey = locationKey;
    }

    public void setPast24HourTemperatureDeparture(UnitBeans past24HourTemperatureDeparture) {
        this.past24HourTemperatureDeparture = past24HourTemperatureDeparture;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public void setPrecip1hr(UnitBeans precip1hr) {
        this.precip1hr = precip1hr;
    }

    public void setPrecipitationSummary(PrecipitationSummaryBean precipitationSummary) {
        this.precipitationSummary = precipitationSummary;
    }

    public void setPressure(UnitBeans pressure) {
        this.pressure = pressure;
    }

    public void setPressureTendency(PressureTendency pressureTendency) {
        this.pressureTendency = pressureTendency;
    }

    public void setRealFeelTemperature(UnitBeans realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public void setRealFeelTemperatureShade(UnitBeans realFeelTemperatureShade) {
        this.realFeelTemperatureShade = realFeelTemperatureShade;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public void setTemperature(UnitBeans temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureSummary(TemperatureSummaryBean temperatureSummary) {
        this.temperatureSummary = temperatureSummary;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public void setUvIndexStr(String uvIndexStr) {
        this.uvIndexStr = uvIndexStr;
    }

    public void setVisibility(UnitBeans visibility) {
        this.visibility = visibility;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public void setWetBulbTemperature(UnitBeans wetBulbTemperature) {
        this.wetBulbTemperature = wetBulbTemperature;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    public void setWindChillTemperature(UnitBeans windChillTemperature) {
        this.windChillTemperature = windChillTemperature;
    }

    public void setWindGustBean(WindBean windGustBean) {
        this.windGustBean = windGustBean;
    }

    @Override
    public String toString() {
        // Lists every field that has a JSON key and leaves out the three key columns; photos are
        // printed through Arrays.toString, and a null list prints as null.
        return "CurrentConditionModel{" +
                "localObservationDataTime='" + localObservationDataTime + '\'' +
                ", epochTime=" + epochTime +
                ", weatherDesc='" + weatherDesc + '\'' +
                ", iconId='" + iconId + '\'' +
                ", isDayTime=" + isDayTime +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", realFeelTemperatureShade=" + realFeelTemperatureShade +
                ", relativeHumidity=" + relativeHumidity +
                ", dewPoint=" + dewPoint +
                ", wind=" + wind +
                ", windGustBean=" + windGustBean +
                ", uvIndex=" + uvIndex +
                ", uvIndexStr='" + uvIndexStr + '\'' +
                ", visibility=" + visibility +
                ", cloudCover=" + cloudCover +
                ", ceiling=" + ceiling +
                ", pressure=" + pressure +
                ", pressureTendency=" + pressureTendency +
                ", past24HourTemperatureDeparture=" + past24HourTemperatureDeparture +
                ", windChillTemperature=" + windChillTemperature +
                ", wetBulbTemperature=" + wetBulbTemperature +
                ", precip1hr=" + precip1hr +
                ", precipitationSummary=" + precipitationSummary +
                ", temperatureSummary=" + temperatureSummary +
                ", photos=" + (photos != null ? Arrays.toString(photos.toArray()) : null) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back; any new field must be
        // added at the same position in both.
        dest.writeString(localObservationDataTime);
        dest.writeLong(epochTime);
        dest.writeString(weatherDesc);
        dest.writeString(iconId);
        dest.writeByte((byte) (isDayTime ? 1 : 0));
        dest.writeParcelable(temperature, flags);
        dest.writeParcelable(realFeelTemperature, flags);
        dest.writeParcelable(realFeelTemperatureShade, flags);
        dest.writeInt(relativeHumidity);
        dest.writeParcelable(dewPoint, flags);
        dest.writeParcelable(wind, flags);
        dest.writeParcelable(windGustBean, flags);
        dest.writeInt(uvIndex);
        dest.writeString(uvIndexStr);
        dest.writeParcelable(visibility, flags);
        dest.writeInt(cloudCover);
        dest.writeParcelable(ceiling, flags);
        dest.writeParcelable(pressure, flags);
        dest.writeParcelable(pressureTendency, flags);
        dest.writeParcelable(past24HourTemperatureDeparture, flags);
        dest.writeParcelable(windChillTemperature, flags);
        dest.writeParcelable(wetBulbTemperature, flags);
        dest.writeParcelable(precip1hr, flags);
        dest.writeParcelable(precipitationSummary, flags);
        dest.writeParcelable(temperatureSummary, flags);
        // Writes each PhotoBean through its own writeToParcel and records a null list so that it
        // reads back as null.
        dest.writeTypedList(photos);
    }
}

/*
 * Holds one hour of forecast data that Gson fills from JSON by the @SerializedName keys. Room
 * stores each instance as a row of HOURLY_TABLE, with every nested UnitValueBean or WindBean
 * flattened into prefixed columns. The Parcelable code carries the forecast values between Android
 * components, but not the four key fields, so a copy read back from a Parcel has null key strings
 * and zero key numbers. The key fields have no JSON names here, and hourlyPosition is transient,
 * so their values come through the setters. getTempF and getTempC derive one scale from the stored
 * temperature bean, each delegating to the other when the stored unit type does not match its own.
 */
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.UnitConverter;
import com.wm.weather.accuapi.UnitValueBean;
import com.wm.weather.accuapi.WindBean;

/**
 * The four-column key gives one row per position and group for each location and language, so
 * saving a second model with the same four values targets the existing row rather than adding one.
 */
@Entity(
        tableName = HourlyForecastModel.HOURLY_TABLE,
        primaryKeys = { "locationKey", "language", "position", "groupNum" }
)
public class HourlyForecastModel implements Parcelable {

    // Being static, transient and @Ignore, it is never treated as data by Gson or Room; it only
    // supplies the table name to the @Entity annotation above.
    public static final @Ignore
    transient String HOURLY_TABLE = "HourlyTable";

    @SerializedName("DateTime")
    private String dateTime;
    // Held as the raw number from the JSON; getEpochDateMillies treats it as seconds.
    @SerializedName("EpochDateTime")
    private long epochDateTime;
    @SerializedName("WeatherIcon")
    private String weatherIcon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    @SerializedName("IsDaylight")
    private boolean isDaylight;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("UVIndex")
    private int uvIndex;
    @SerializedName("UVIndexText")
    private String uvIndexText;
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;
    @SerializedName("RainProbability")
    private int rainProbability;
    @SerializedName("SnowProbability")
    private int snowProbability;
    @SerializedName("IceProbability")
    private int iceProbability;
    @SerializedName("CloudCover")
    private int cloudCover;
    // Each embedded bean's columns get its own prefix so that the several UnitValueBean and
    // WindBean fields, whose inner column names are the same, land in distinct columns such as
    // temp_ and rtemp_.
    @SerializedName("Temperature")
    @Embedded(prefix = "temp_")
    private UnitValueBean temperature;
    @SerializedName("RealFeelTemperature")
    @Embedded(prefix = "rtemp_")
    private UnitValueBean realFeelTemperature;
    @SerializedName("WetBulbTemperature")
    @Embedded(prefix = "wbt_")
    private UnitValueBean wetBulbTemperature;
    @SerializedName("DewPoint")
    @Embedded(prefix = "dp_")
    private UnitValueBean dewPoint;
    @SerializedName("Wind")
    @Embedded(prefix = "wind_")
    private WindBean wind;
    @SerializedName("WindGust")
    @Embedded(prefix = "wg_")
    private WindBean windGust;
    @SerializedName("Visibility")
    @Embedded(prefix = "visibility_")
    private UnitValueBean visibility;
    @SerializedName("Ceiling")
    @Embedded(prefix = "ceiling_")
    private UnitValueBean ceiling;
    @SerializedName("Rain")
    @Embedded(prefix = "rain_")
    private UnitValueBean rain;
    @SerializedName("Snow")
    @Embedded(prefix = "snow_")
    private UnitValueBean snow;
    @SerializedName("Ice")
    @Embedded(prefix = "ice_")
    private UnitValueBean ice;

    /*
    Primary key columns of the hourly table:
    locationKey, language, position (hourlyPosition) and groupNum.
     */
    @NonNull
    private String locationKey;
    // Part of the primary key; callers set it before saving, since nothing here fills it from JSON
    // by an explicit key.
    @NonNull
    private String language;
    // Transient, so Gson skips it when parsing and the value comes only from setHourlyPosition; it
    // is saved under the column name position, which is the name the primary key list refers to.
    @ColumnInfo(name = "position")
    private @NonNull
    transient int hourlyPosition;
    // Fourth key column; like the other key fields it is not written to or read from a Parcel.
    private @NonNull
    int groupNum;

    // No-argument constructor that Gson and Room can use to create an empty instance before
    // setting fields; the Parcel constructor below is the only other one.
    public HourlyForecastModel() {
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getEpochDateTime() {
        return epochDateTime;
    }

    // Multiplies the stored seconds by 1000 in long arithmetic, e.g. 1500000000 becomes
    // 1500000000000, the millisecond form that java.util and Android time APIs take.
    public long getEpochDateMillies() {
        return epochDateTime * 1000;
    }

    public void setEpochDateTime(long epochDateTime) {
        this.epochDateTime = epochDateTime;
    }

    public String getWeatherIcon() {
        return weatherIcon;
    }

    public void setWeatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public void setIconPhrase(String iconPhrase) {
        this.iconPhrase = iconPhrase;
    }

    public boolean isDaylight() {
        return isDaylight;
    }

    public void setDaylight(boolean daylight) {
        isDaylight = daylight;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public void setRelativeHumidity(int relativeHumidity) {
        this.relativeHumidity = relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(int uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getUvIndexText() {
        return uvIndexText;
    }

    public void setUvIndexText(String uvIndexText) {
        this.uvIndexText = uvIndexText;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }

    public void setPrecipitationProbability(int precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public int getRainProbability() {
        return rainProbability;
    }

    public void setRainProbability(int rainProbability) {
        this.rainProbability = rainProbability;
    }

    public int getSnowProbability() {
        return snowProbability;
    }

    public void setSnowProbability(int snowProbability) {
        this.snowProbability = snowProbability;
    }

    public int getIceProbability() {
        return iceProbability;
    }

    public void setIceProbability(int iceProbability) {
        this.iceProbability = iceProbability;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(int cloudCover) {
        this.cloudCover = cloudCover;
    }

    public UnitValueBean getTemperature() {
        return temperature;
    }

    public void setTemperature(UnitValueBean temperature) {
        this.temperature = temperature;
    }

    public UnitValueBean getRealFeelTemperature() {
        return realFeelTemperature;
    }

    public void setRealFeelTemperature(UnitValueBean realFeelTemperature) {
        this.realFeelTemperature = realFeelTemperature;
    }

    public UnitValueBean getWetBulbTemperature() {
        return wetBulbTemperature;
    }

    public void setWetBulbTemperature(UnitValueBean wetBulbTemperature) {
        this.wetBulbTemperature = wetBulbTemperature;
    }

    public UnitValueBean getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(UnitValueBean dewPoint) {
        this.dewPoint = dewPoint;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    public WindBean getWindGust() {
        return windGust;
    }

    public void setWindGust(WindBean windGust) {
        this.windGust = windGust;
    }

    public UnitValueBean getVisibility() {
        return visibility;
    }

    public void setVisibility(UnitValueBean visibility) {
        this.visibility = visibility;
    }

    public UnitValueBean getCeiling() {
        return ceiling;
    }

    public void setCeiling(UnitValueBean ceiling) {
        this.ceiling = ceiling;
    }

    public UnitValueBean getRain() {
        return rain;
    }

    public void setRain(UnitValueBean rain) {
        this.rain = rain;
    }

    public UnitValueBean getSnow() {
        return snow;
    }

    public void setSnow(UnitValueBean snow) {
        this.snow = snow;
    }

    public UnitValueBean getIce() {
        return ice;
    }

    public void setIce(UnitValueBean ice) {
        this.ice = ice;
    }

    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    @NonNull
    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(@NonNull int groupNum) {
        this.groupNum = groupNum;
    }

    public int getHourlyPosition() {
        return hourlyPosition;
    }

    public void setHourlyPosition(int hourlyPosition) {
        this.hourlyPosition = hourlyPosition;
    }

    // When the bean's unit type is 18 the stored value is returned as is; otherwise getTempC is
    // asked for its value and the result is converted. Example: a bean of type 17 makes getTempC
    // return its stored value directly, and that number is then passed to celsiusToFahrenheit.
    public float getTempF(){
        if(this.temperature != null){
            if(this.temperature.getUnitType() == 18){
                return Float.valueOf(this.temperature.getValue());
            }else{
                return UnitConverter.celsiusToFahrenheit(getTempC());
            }
        }

        // A missing temperature bean yields 0, so callers cannot tell it apart from a real reading
        // of zero.
        return 0;
    }

    // Mirror of getTempF: unit type 17 returns the stored value directly, and other types go
    // through getTempF and fahrenheitToCelsius.
    public float getTempC() {
        if(this.temperature != null){
            if(this.temperature.getUnitType() == 17){
                return Float.valueOf(this.temperature.getValue());
            }else{
                return UnitConverter.fahrenheitToCelsius(getTempF());
            }
        }
        return 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    // The write order here must match the read order in the Parcel constructor exactly, because a
    // Parcel carries no field names; the key fields and hourlyPosition are left out.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateTime);
        dest.writeLong(this.epochDateTime);
        dest.writeString(this.weatherIcon);
        dest.writeString(this.iconPhrase);
        // A Parcel has no boolean write here, so the flag goes as a byte of 1 or 0 and is read
        // back as byte != 0.
        dest.writeByte(this.isDaylight ? (byte) 1 : (byte) 0);
        dest.writeInt(this.relativeHumidity);
        dest.writeInt(this.uvIndex);
        dest.writeString(this.uvIndexText);
        dest.writeInt(this.precipitationProbability);
        dest.writeInt(this.rainProbability);
        dest.writeInt(this.snowProbability);
        dest.writeInt(this.iceProbability);
        dest.writeInt(this.cloudCover);
        // writeParcelable records the bean's class name before its contents, or a null marker when
        // the field is null, so a missing bean comes back as null.
        dest.writeParcelable(this.temperature, flags);
        dest.writeParcelable(this.realFeelTemperature, flags);
        dest.writeParcelable(this.wetBulbTemperature, flags);
        dest.writeParcelable(this.dewPoint, flags);
        dest.writeParcelable(this.wind, flags);
        dest.writeParcelable(this.windGust, flags);
        dest.writeParcelable(this.visibility, flags);
        dest.writeParcelable(this.ceiling, flags);
        dest.writeParcelable(this.rain, flags);
        dest.writeParcelable(this.snow, flags);
        dest.writeParcelable(this.ice, flags);
    }

    // Reads fields in the same sequence writeToParcel wrote them; reordering either side shifts
    // every later value into the wrong field.
    protected HourlyForecastModel(Parcel in) {
        this.dateTime = in.readString();
        this.epochDateTime = in.readLong();
        this.weatherIcon = in.readString();
        this.iconPhrase = in.readString();
        this.isDaylight = in.readByte() != 0;
        this.relativeHumidity = in.readInt();
        this.uvIndex = in.readInt();
        this.uvIndexText = in.readString();
        this.precipitationProbability = in.readInt();
        this.rainProbability = in.readInt();
        this.snowProbability = in.readInt();
        this.iceProbability = in.readInt();
        this.cloudCover = in.readInt();
        // The class loader lets readParcelable locate the bean's class and CREATOR by the recorded
        // class name.
        this.temperature = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.realFeelTemperature = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.wetBulbTemperature = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.dewPoint = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.wind = in.readParcelable(WindBean.class.getClassLoader());
        this.windGust = in.readParcelable(WindBean.class.getClassLoader());
        this.visibility = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.ceiling = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.rain = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.snow = in.readParcelable(UnitValueBean.class.getClassLoader());
        this.ice = in.readParcelable(UnitValueBean.class.getClassLoader());
    }

    // Android looks up this public static field by the name CREATOR to rebuild instances and
    // arrays from a Parcel.
    public static final Parcelable.Creator<HourlyForecastModel> CREATOR = new Parcelable.Creator<HourlyForecastModel>() {
        public HourlyForecastModel createFromParcel(Parcel in) {
            return new HourlyForecastModel(in);
        }

        public HourlyForecastModel[] newArray(int size) {
            return new HourlyForecastModel[size];
        }
    };

    // Lists only the forecast values; the four key fields do not appear in the output.
    @Override
    public String toString() {
        return "HourlyForecastModel{" +
                "dateTime='" + dateTime + '\'' +
                ", epochDateTime=" + epochDateTime +
                ", weatherIcon=" + weatherIcon +
                ", iconPhrase='" + iconPhrase + '\'' +
                ", isDaylight=" + isDaylight +
                ", relativeHumidity=" + relativeHumidity +
                ", uvIndex=" + uvIndex +
                ", uvIndexText='" + uvIndexText + '\'' +
                ", precipitationProbability=" + precipitationProbability +
                ", rainProbability=" + rainProbability +
                ", snowProbability=" + snowProbability +
                ", iceProbability=" + iceProbability +
                ", cloudCover=" + cloudCover +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", wetBulbTemperature=" + wetBulbTemperature +
                ", dewPoint=" + dewPoint +
                ", wind=" + wind +
                ", windGust=" + windGust +
                ", visibility=" + visibility +
                ", ceiling=" + ceiling +
                ", rain=" + rain +
                ", snow=" + snow +
                ", ice=" + ice +
                '}';
    }
}

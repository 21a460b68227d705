/*
 * Holds one location record parsed from JSON. Gson fills it through the SerializedName keys, Room
 * stores it as a row of the locations table, and Android Parcel carries it between components. The
 * nested region, country, administrative area, time zone and geo position objects are flattened
 * into prefixed columns of the same row. Version and details live only in memory and in parcels,
 * never in the table. The Parcel constructor and writeToParcel must handle fields in one fixed
 * order, and the name getters fall back from localized to English text.
 */
package com.wm.weather.accuapi.location;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wm.weather.accuapi.StringUtils;

/**
 * Room keys each row on locationKey plus language, so the same location key can be stored once for
 * each language; this is why both key fields are marked NonNull.
 */
@Entity(tableName = LocationModel.LOCATION_TABLE, primaryKeys = {"locationKey", "language"})
public class LocationModel implements Parcelable {
    // Table name shared with the Entity annotation above; as a static transient field it is
    // neither a column nor a Gson field, and @Ignore states that exclusion to Room explicitly.
    @Ignore
    public transient static final String LOCATION_TABLE = "locations";
    // primary key together with language
    @ColumnInfo(name = "locationKey")
    @SerializedName("Key")
    @NonNull
    private String key;
    // second part of the primary key
    @NonNull
    private String language;
    // Version and details carry @Ignore, so Room neither stores nor restores them: a row read back
    // from the table has version 0 and null details, though both survive a Parcel round trip.
    @Ignore
    @SerializedName("Version")
    private int version;

    @SerializedName("Type")
    private String type;
    @SerializedName("Rank")
    private int rank;
    // First choice in getLocationName, with englishName as the fallback.
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("EnglishName")
    private String englishName;
    @SerializedName("PrimaryPostalCode")
    private String primaryPostalCode;
    // Each embedded object becomes columns of this row named with the prefix plus the nested field
    // name, e.g. RegionBean.id becomes region_id; the prefix keeps region_localizedName apart from
    // this class's own localizedName column.
    @Embedded(prefix = "region_")
    @SerializedName("Region")
    private RegionBean region;
    @Embedded(prefix = "country_")
    @SerializedName("Country")
    private CountryBean country;

    @Embedded(prefix = "adminis_")
    @SerializedName("AdministrativeArea")
    private AdministrativeAreaBean administrativeArea;
    // Stored as timezone_code, timezone_name and so on; TimeZoneBean.toTimeZone later turns the
    // stored name into a java.util.TimeZone.
    @Embedded(prefix = "timezone_")
    @SerializedName("TimeZone")
    private TimeZoneBean timeZone;
    @Embedded(prefix = "geo_")
    @SerializedName("GeoPosition")
    private GeoPositionBean geoPosition;
    // Parcelled as a single byte, 1 for true and 0 for false.
    @SerializedName("IsAlias")
    private boolean isAlias;
    // Kept out of Room by @Ignore, so DetailsBean needs no column mapping; it only travels through
    // Gson and Parcel.
    @Ignore
    @SerializedName("Details")
    private DetailsBean details;

    // No-argument constructor for Gson and Room, which create the object empty and then fill its
    // fields.
    public LocationModel() {
    }

    // Reads fields in exactly the order writeToParcel writes them, version first and details last;
    // adding a field to one side only shifts every later read. Each nested object is read with its
    // own class's loader, so each nested type must be Parcelable with its own CREATOR.
    protected LocationModel(Parcel in) {
        version = in.readInt();
        key = in.readString();
        language = in.readString();
        type = in.readString();
        rank = in.readInt();
        localizedName = in.readString();
        englishName = in.readString();
        primaryPostalCode = in.readString();
        region = in.readParcelable(RegionBean.class.getClassLoader());
        country = in.readParcelable(CountryBean.class.getClassLoader());
        administrativeArea = in.readParcelable(AdministrativeAreaBean.class.getClassLoader());
        timeZone = in.readParcelable(TimeZoneBean.class.getClassLoader());
        geoPosition = in.readParcelable(GeoPositionBean.class.getClassLoader());
        isAlias = in.readByte() != 0;
        details = in.readParcelable(DetailsBean.class.getClassLoader());
    }

    // Android calls createFromParcel to rebuild a LocationModel from a parcel and newArray to
    // allocate arrays when unparcelling several of them.
    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel in) {
            return new LocationModel(in);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };

    // Zero: the parcelled contents hold no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // This write order is the contract the Parcel constructor reads back. Nested objects may be
    // null, which writeParcelable records so that readParcelable returns null for them.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(key);
        dest.writeString(language);
        dest.writeString(type);
        dest.writeInt(rank);
        dest.writeString(localizedName);
        dest.writeString(englishName);
        dest.writeString(primaryPostalCode);
        dest.writeParcelable(region, flags);
        dest.writeParcelable(country, flags);
        dest.writeParcelable(administrativeArea, flags);
        dest.writeParcelable(timeZone, flags);
        dest.writeParcelable(geoPosition, flags);
        dest.writeByte((byte) (isAlias ? 1 : 0));
        dest.writeParcelable(details, flags);
    }

    // Returns an empty string, not null, when there is no administrative area; otherwise returns
    // whatever localized name the area holds.
    public String getAdminName() {
        return getAdministrativeArea() != null ? getAdministrativeArea().getLocalizedName() : "";
    }

    public AdministrativeAreaBean getAdministrativeArea() {
        return administrativeArea;
    }

    public CountryBean getCountry() {
        return country;
    }

    // Returns an empty string when country is missing. Otherwise it prefers the localized name and
    // falls back to the English one when StringUtils.isEmpty rejects it, e.g. localized "" and
    // English "Japan" gives "Japan".
    public String getCountryName() {
        if (country == null) return "";
        if (!StringUtils.isEmpty(country.getLocalizedName())) return country.getLocalizedName();
        else return country.getEnglishName();
    }

    public DetailsBean getDetails() {
        return details;
    }

    public String getEnglishName() {
        return englishName;
    }

    public GeoPositionBean getGeoPosition() {
        return geoPosition;
    }

    public String getKey() {
        return key;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    // Same fallback as getCountryName, applied to this location's own names; when both names are
    // null the result is null.
    public String getLocationName() {
        return StringUtils.isEmpty(localizedName) ? englishName : localizedName;
    }

    public String getPrimaryPostalCode() {
        return primaryPostalCode;
    }

    public int getRank() {
        return rank;
    }

    public RegionBean getRegion() {
        return region;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public boolean isIsAlias() {
        return isAlias;
    }

    public void setAdministrativeArea(AdministrativeAreaBean administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public void setAlias(boolean alias) {
        isAlias = alias;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setGeoPosition(GeoPositionBean geoPosition) {
        this.geoPosition = geoPosition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    // Second half of the primary key, so the parameter carries the same NonNull mark as the field.
    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public void setLocalizedName(String localizedName) {
        this.localizedName = localizedName;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        this.primaryPostalCode = primaryPostalCode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setTimeZone(TimeZoneBean timeZone) {
        this.timeZone = timeZone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "LocationModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", primaryPostalCode='" + primaryPostalCode + '\'' +
                ", region=" + region +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                ", isAlias=" + isAlias +
                ", details=" + details +
                '}';
    }

    // Extra station and code details for a location, carried through Gson and Parcel only. It has
    // getters but no setters, so its fields are set only by Gson reflection or by the Parcel
    // constructor.
    public static class DetailsBean implements Parcelable {

        @SerializedName("Key")
        private String key;
        @SerializedName("StationCode")
        private String stationCode;
        @SerializedName("StationGmtOffset")
        private float stationGmtOffset;
        @SerializedName("BandMap")
        private String bandMap;
        @SerializedName("Climo")
        private String climo;
        @SerializedName("LocalRadar")
        private String localRadar;
        @SerializedName("Metar")
        private String metar;
        @SerializedName("NXMetro")
        private String nXMetro;
        @SerializedName("NXState")
        private String nXState;
        @SerializedName("Population")
        private int population;
        @SerializedName("PrimaryWarningCountyCode")
        private String primaryWarningCountyCode;
        @SerializedName("PrimaryWarningZoneCode")
        private String primaryWarningZoneCode;
        @SerializedName("Satellite")
        private String satellite;
        @SerializedName("Synoptic")
        private String synoptic;
        @SerializedName("MarineStation")
        private String marineStation;
        /**
         * Typed Object, so Gson keeps whatever JSON value arrives here; this is why the Parcel
         * code uses writeValue and readValue, which tag the value's type, instead of a typed
         * write.
         */
        @SerializedName("MarineStationGMTOffset")
        private Object marineStationGMTOffset;
        @SerializedName("VideoCode")
        private String videoCode;

        public DetailsBean() {
        }

        /**
         * Mirrors writeToParcel field by field. stationGmtOffset travels as a float and population
         * as an int, so changing either field's type means changing both sides.
         */
        protected DetailsBean(Parcel in) {
            key = in.readString();
            stationCode = in.readString();
            stationGmtOffset = in.readFloat();
            bandMap = in.readString();
            climo = in.readString();
            localRadar = in.readString();
            metar = in.readString();
            nXMetro = in.readString();
            nXState = in.readString();
            population = in.readInt();
            primaryWarningCountyCode = in.readString();
            primaryWarningZoneCode = in.readString();
            satellite = in.readString();
            synoptic = in.readString();
            marineStation = in.readString();
            // readValue restores the tagged value; Object's class loader is enough for the
            // platform types that readValue decodes.
            marineStationGMTOffset = in.readValue(Object.class.getClassLoader());
            videoCode = in.readString();
        }

        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };

        public String getBandMap() {
            return bandMap;
        }

        public String getClimo() {
            return climo;
        }

        public String getKey() {
            return key;
        }

        public String getLocalRadar() {
            return localRadar;
        }

        public String getMarineStation() {
            return marineStation;
        }

        public Object getMarineStationGMTOffset() {
            return marineStationGMTOffset;
        }

        public String getMetar() {
            return metar;
        }

        public String getNXMetro() {
            return nXMetro;
        }

        public String getNXState() {
            return nXState;
        }

        public int getPopulation() {
            return population;
        }

        public String getPrimaryWarningCountyCode() {
            return primaryWarningCountyCode;
        }

        public String getPrimaryWarningZoneCode() {
            return primaryWarningZoneCode;
        }

        public String getSatellite() {
            return satellite;
        }

        public String getStationCode() {
            return stationCode;
        }

        public float getStationGmtOffset() {
            return stationGmtOffset;
        }

        public String getSynoptic() {
            return synoptic;
        }

        public String getVideoCode() {
            return videoCode;
        }

        @Override
        public String toString() {
            return "DetailsBean{" +
                    "key='" + key + '\'' +
                    ", stationCode='" + stationCode + '\'' +
                    ", stationGmtOffset=" + stationGmtOffset +
                    ", bandMap='" + bandMap + '\'' +
                    ", climo='" + climo + '\'' +
                    ", localRadar='" + localRadar + '\'' +
                    ", metar='" + metar + '\'' +
                    ", nXMetro='" + nXMetro + '\'' +
                    ", nXState='" + nXState + '\'' +
                    ", population=" + population +
                    ", primaryWarningCountyCode='" + primaryWarningCountyCode + '\'' +
                    ", primaryWarningZoneCode='" + primaryWarningZoneCode + '\'' +
                    ", satellite='" + satellite + '\'' +
                    ", synoptic='" + synoptic + '\'' +
                    ", marineStation='" + marineStation + '\'' +
                    ", marineStationGMTOffset=" + marineStationGMTOffset +
                    ", videoCode='" + videoCode + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order here is the contract for the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(stationCode);
            dest.writeFloat(stationGmtOffset);
            dest.writeString(bandMap);
            dest.writeString(climo);
            dest.writeString(localRadar);
            dest.writeString(metar);
            dest.writeString(nXMetro);
            dest.writeString(nXState);
            dest.writeInt(population);
            dest.writeString(primaryWarningCountyCode);
            dest.writeString(primaryWarningZoneCode);
            dest.writeString(satellite);
            dest.writeString(synoptic);
            dest.writeString(marineStation);
            // writeValue throws for a type that Parcel cannot marshal, so only values such as
            // null, numbers, strings or maps can pass through this field.
            dest.writeValue(marineStationGMTOffset);
            dest.writeString(videoCode);
        }
    }
}

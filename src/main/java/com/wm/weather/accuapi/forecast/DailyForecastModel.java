/*
 * Holds one daily forecast answer: Gson fills headline and dailyForecasts from the response, and
 * four key fields, set through setters, form Room's composite primary key, so there is one row per
 * location, details flag, day count and language. Room cannot store a Headline or a list directly,
 * so the Converters class turns both into JSON text with one shared Gson and parses them back when
 * a row is read. The object also travels in a Parcel, written and read field by field in a fixed
 * order that both sides must keep.
 */
package com.wm.weather.accuapi.forecast;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.TypeConverter;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Response of the daily forecast request. Rows are keyed by location, details flag, day count and
 * language; the headline and the day list are stored as JSON text.
 */
@Entity(tableName = DailyForecastModel.DAILY_TABLE,
        primaryKeys = {"locationKey", "details", "num", "language"})
@TypeConverters(DailyForecastModel.Converters.class)
public class DailyForecastModel implements Parcelable {

    // Static and transient, so neither Room nor Gson treats it as data; the entity annotation
    // takes the table name from it.
    @Ignore
    public static final transient String DAILY_TABLE = "DailyTable";

    @SerializedName("Headline")
    public Headline headline;
    @SerializedName("DailyForecasts")
    public List<DailyForecastBean> dailyForecasts;

    // Part of the primary key and declared non-null, so it starts initialized instead of null.
    @NonNull
    private String locationKey = "";
    private boolean details;
    private int num;
    @NonNull
    private String language = "";

    public static final Creator<DailyForecastModel> CREATOR = new Creator<DailyForecastModel>() {
        @Override
        public DailyForecastModel createFromParcel(Parcel in) {
            return new DailyForecastModel(in);
        }

        @Override
        public DailyForecastModel[] newArray(int size) {
            return new DailyForecastModel[size];
        }
    };

    public DailyForecastModel() {
    }

    // Marked ignored so Room builds rows with the no-argument constructor and the setters; it
    // reads fields in writeToParcel's order, with the details flag stored as one byte where
    // nonzero means true.
    @Ignore
    protected DailyForecastModel(Parcel in) {
        headline = in.readParcelable(Headline.class.getClassLoader());
        // Pairs with writeTypedList, and a list that was null when written is read back as null.
        dailyForecasts = in.createTypedArrayList(DailyForecastBean.CREATOR);
        locationKey = in.readString();
        details = in.readByte() != 0;
        num = in.readInt();
        language = in.readString();
    }

    @NonNull
    public String getLocationKey() {
        return locationKey;
    }

    public void setLocationKey(@NonNull String locationKey) {
        this.locationKey = locationKey;
    }

    public boolean isDetails() {
        return details;
    }

    public void setDetails(boolean details) {
        this.details = details;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(headline, flags);
        dest.writeTypedList(dailyForecasts);
        dest.writeString(locationKey);
        dest.writeByte((byte) (details ? 1 : 0));
        dest.writeInt(num);
        dest.writeString(language);
    }

    // Gson sets text by reflection, since there is no setter; in the table the whole headline is
    // one JSON column, through Converters.
    public static class Headline implements Parcelable {

        @SerializedName("Text")
        private String text;

        public static final Creator<Headline> CREATOR = new Creator<Headline>() {
            @Override
            public Headline createFromParcel(Parcel in) {
                return new Headline(in);
            }

            @Override
            public Headline[] newArray(int size) {
                return new Headline[size];
            }
        };

        public Headline() {
        }

        protected Headline(Parcel in) {
            text = in.readString();
        }

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }
    }

    public static class Converters {

        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromHeadline(Headline headline) {
            return GSON.toJson(headline);
        }

        @TypeConverter
        public static Headline toHeadline(String json) {
            return GSON.fromJson(json, Headline.class);
        }

        @TypeConverter
        public static String fromDailyForecasts(List<DailyForecastBean> list) {
            return GSON.toJson(list);
        }

        /**
         * The anonymous TypeToken keeps the element type, so Gson builds DailyForecastBean objects
         * and not generic maps; the text "null", which toJson produces for a null list, parses
         * back to null.
         */
        @TypeConverter
        public static List<DailyForecastBean> toDailyForecasts(String json) {
            return GSON.fromJson(json, new TypeToken<List<DailyForecastBean>>() {
            }.getType());
        }
    }
}

/*
 * Models a summary response with the same Summary and Summaries JSON shape, carrying phrases in
 * several lengths and an icon code on both the summary and each span. The outer class and
 * SummaryBean are Parcelable, but SummariesBean is only Serializable, so writeList passes each
 * list element through Java serialization and readList deserializes it. The Parcel constructor
 * reads the summary first and then the list, the same order writeToParcel writes them in.
 */
package com.wm.weather.accuapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MinuteCastPrem implements Parcelable {

    @SerializedName("Summary")
    private SummaryBean summary;
    @SerializedName("Summaries")
    private List<SummariesBean> summaries;

    public MinuteCastPrem() {
    }

    /**
     * readList fills a list that already exists, hence the new ArrayList; the class loader is what
     * the Parcel uses to resolve SummariesBean while deserializing each element.
     */
    protected MinuteCastPrem(Parcel in) {
        this.summary = in.readParcelable(SummaryBean.class.getClassLoader());
        this.summaries = new ArrayList<MinuteCastPrem.SummariesBean>();
        in.readList(this.summaries, SummariesBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null marker when summary is null, so the constructor's
        // readParcelable returns null for it.
        dest.writeParcelable(this.summary, flags);
        dest.writeList(this.summaries);
    }

    /**
     * Looked up by Android through this exact name when a MinuteCastPrem is read from a Parcel or
     * an array of them is needed.
     */
    public static final Parcelable.Creator<MinuteCastPrem> CREATOR = new Parcelable.Creator<MinuteCastPrem>() {
        @Override
        public MinuteCastPrem createFromParcel(Parcel source) {
            return new MinuteCastPrem(source);
        }

        @Override
        public MinuteCastPrem[] newArray(int size) {
            return new MinuteCastPrem[size];
        }
    };

    // Serializable so that Parcel.writeList can marshal the summaries
    public static class SummariesBean implements Serializable {

        @SerializedName("StartMinute")
        private int startMinute;
        @SerializedName("EndMinute")
        private int endMinute;
        @SerializedName("CountMinute")
        private int countMinute;
        @SerializedName("MinuteText")
        private String minuteText;
        @SerializedName("WidgetPhrase")
        private String widgetPhrase;

        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("BriefPhrase")
        private String briefPhrase;
        @SerializedName("LongPhrase")
        private String longPhrase;
        @SerializedName("IconCode")
        private int iconCode;
        /**
         * Separate from minuteText: the two fields map to the distinct JSON keys MinuteText and
         * MinutesText and are kept side by side.
         */
        @SerializedName("MinutesText")
        private String minutesText;

        /**
         * With no setters, instances get their values only from Gson's reflection or from Java
         * deserialization inside a Parcel.
         */
        public SummariesBean() {
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public int getCountMinute() {
            return countMinute;
        }

        public String getMinuteText() {
            return minuteText;
        }

        public String getMinutesText() {
            return minutesText;
        }

        public String getWidgetPhrase() {
            return widgetPhrase;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        public String getBriefPhrase() {
            return briefPhrase;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        public int getIconCode() {
            return iconCode;
        }
    }

    /**
     * Declares no no-argument constructor, so Gson creates instances without running one and then
     * sets fields by reflection; the phrase constructor sets only phrase, leaving the other
     * strings null and iconCode 0.
     */
    public static class SummaryBean implements Parcelable {
        @SerializedName("Phrase")
        private String phrase;
        @SerializedName("Phrase_60")
        private String phrase60;
        @SerializedName("BriefPhrase")
        private String briefPhrase;
        @SerializedName("IconCode")
        private int iconCode;
        @SerializedName("LongPhrase")
        private String longPhrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("WidgetPhrase")
        private String widgetPhrase;

        public String getBriefPhrase() {
            return briefPhrase;
        }

        public int getIconCode() {
            return iconCode;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        public String getPhrase() {
            return phrase;
        }

        public String getPhrase60() {
            return phrase60;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        public String getWidgetPhrase() {
            return widgetPhrase;
        }

        public SummaryBean(String phrase) {
            this.phrase = phrase;
        }

        /**
         * Reads phrase, phrase60, widgetPhrase, shortPhrase, briefPhrase, longPhrase and then
         * iconCode, which is not the declaration order but must match writeToParcel exactly.
         */
        protected SummaryBean(Parcel in) {
            phrase = in.readString();
            phrase60 = in.readString();
            widgetPhrase = in.readString();
            shortPhrase = in.readString();
            briefPhrase = in.readString();
            longPhrase = in.readString();
            iconCode = in.readInt();
        }

        public static final Creator<SummaryBean> CREATOR = new Creator<SummaryBean>() {
            @Override
            public SummaryBean createFromParcel(Parcel in) {
                return new SummaryBean(in);
            }

            @Override
            public SummaryBean[] newArray(int size) {
                return new SummaryBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this sequence identical to the Parcel constructor above; moving one string swaps
         * its value with another phrase on the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(phrase);
            dest.writeString(phrase60);
            dest.writeString(widgetPhrase);
            dest.writeString(shortPhrase);
            dest.writeString(briefPhrase);
            dest.writeString(longPhrase);
            dest.writeInt(iconCode);
        }
    }

}

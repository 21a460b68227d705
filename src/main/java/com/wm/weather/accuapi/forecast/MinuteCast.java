/*
 * Models a summary response parsed by Gson: one SummaryBean with a phrase, type and type id, and a
 * list of SummariesBean spans described by start, end and count of minutes plus text and type. All
 * three classes are Parcelable, and each writes its fields in a fixed order that its Parcel
 * constructor reads back in the same order. The outer class writes the summary with
 * writeParcelable and then the list with writeList, so changing a field means changing both the
 * write and read sides together.
 */
package com.wm.weather.accuapi.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MinuteCast implements Parcelable {

    @SerializedName("Summary")
    private SummaryBean summary;
    @SerializedName("Summaries")
    private List<SummariesBean> summaries;

    public MinuteCast() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records the list size and then each element with its class name, which works
        // because SummariesBean is Parcelable; the summary must come first because the constructor
        // reads it first.
        dest.writeParcelable(this.summary, flags);
        dest.writeList(this.summaries);
    }

    protected MinuteCast(Parcel in) {
        this.summary = in.readParcelable(SummaryBean.class.getClassLoader());
        // readList adds into a list that already exists, so a fresh ArrayList is created first;
        // the class loader lets the Parcel find SummariesBean's CREATOR for each element.
        this.summaries = new ArrayList<MinuteCast.SummariesBean>();
        in.readList(this.summaries, SummariesBean.class.getClassLoader());
    }

    /**
     * Must stay public, static and named CREATOR, since Android finds it by that name when
     * unparcelling.
     */
    public static final Parcelable.Creator<MinuteCast> CREATOR = new Parcelable.Creator<MinuteCast>() {
        public MinuteCast createFromParcel(Parcel source) {
            return new MinuteCast(source);
        }

        public MinuteCast[] newArray(int size) {
            return new MinuteCast[size];
        }
    };

    /**
     * One span of the summary; startMinute, endMinute and countMinute are taken from JSON as they
     * are and are not checked against each other.
     */
    public static class SummariesBean implements Parcelable {

        @SerializedName("StartMinute")
        private int startMinute;
        @SerializedName("EndMinute")
        private int endMinute;
        @SerializedName("CountMinute")
        private int countMinute;
        @SerializedName("MinuteText")
        private String minuteText;
        @SerializedName("Type")
        private String type;
        @SerializedName("TypeId")
        private int typeId;

        public SummariesBean() {
        }

        public int getStartMinute() {
            return startMinute;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public int getEndMinute() {
            return endMinute;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public int getCountMinute() {
            return countMinute;
        }

        public void setCountMinute(int countMinute) {
            this.countMinute = countMinute;
        }

        public String getMinuteText() {
            return minuteText;
        }

        public void setMinuteText(String minuteText) {
            this.minuteText = minuteText;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        @Override
        public String toString() {
            return "SummariesBean{" +
                    "startMinute=" + startMinute +
                    ", endMinute=" + endMinute +
                    ", countMinute=" + countMinute +
                    ", minuteText='" + minuteText + '\'' +
                    ", type='" + type + '\'' +
                    ", typeId=" + typeId +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the contract with the Parcel constructor below: three ints, two
         * strings, then typeId.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.startMinute);
            dest.writeInt(this.endMinute);
            dest.writeInt(this.countMinute);
            dest.writeString(this.minuteText);
            dest.writeString(this.type);
            dest.writeInt(this.typeId);
        }

        /**
         * Reads in the write order; an extra or missing read would misalign every later field.
         */
        protected SummariesBean(Parcel in) {
            this.startMinute = in.readInt();
            this.endMinute = in.readInt();
            this.countMinute = in.readInt();
            this.minuteText = in.readString();
            this.type = in.readString();
            this.typeId = in.readInt();
        }

        public static final Parcelable.Creator<SummariesBean> CREATOR = new Parcelable.Creator<SummariesBean>() {
            public SummariesBean createFromParcel(Parcel source) {
                return new SummariesBean(source);
            }

            public SummariesBean[] newArray(int size) {
                return new SummariesBean[size];
            }
        };
    }

    /**
     * Has only getters, so its values come only from Gson's reflective field setting or from a
     * Parcel.
     */
    public static class SummaryBean implements Parcelable {

        @SerializedName("Phrase")
        private String phrase;
        @SerializedName("Type")
        private String type;
        @SerializedName("TypeId")
        private int typeId;

        public SummaryBean() {
        }

        public String getPhrase() {
            return phrase;
        }

        public String getType() {
            return type;
        }

        public int getTypeId() {
            return typeId;
        }

        @Override
        public String toString() {
            return "SummaryBean{" +
                    "phrase='" + phrase + '\'' +
                    ", type='" + type + '\'' +
                    ", typeId=" + typeId +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.phrase);
            dest.writeString(this.type);
            dest.writeInt(this.typeId);
        }

        protected SummaryBean(Parcel in) {
            this.phrase = in.readString();
            this.type = in.readString();
            this.typeId = in.readInt();
        }

        public static final Parcelable.Creator<SummaryBean> CREATOR = new Parcelable.Creator<SummaryBean>() {
            public SummaryBean createFromParcel(Parcel source) {
                return new SummaryBean(source);
            }

            public SummaryBean[] newArray(int size) {
                return new SummaryBean[size];
            }
        };
    }

    /**
     * Arrays.toString prints each span through SummariesBean.toString, and the null check prints a
     * missing list as null instead of throwing.
     */
    @Override
    public String toString() {
        return "MinuteCast{" +
                "summary=" + summary +
                ", summaries=" + (summaries != null ? Arrays.toString(summaries.toArray()) : null) +
                '}';
    }
}

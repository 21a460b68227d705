/*
 * Holds one weather alert as decoded by Gson from the API's JSON, and lets it pass between Android
 * components through a Parcel. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order (alertID, description, area), and so must both nested beans; otherwise
 * unparcelled objects get shifted values. Callers read the alert through descriptionString and
 * getAeraBean, which absorb missing JSON parts.
 */
package com.wm.weather.accuapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One weather alert: {"AlertID":..,"Description":{"Localized":..,"English":..},"Area":[{"Summary":..,"Text":..}]}.
 */
public class AlertModel implements Parcelable {

    @SerializedName("AlertID")
    private int alertID;
    @SerializedName("Description")
    private DescriptionBean description;
    @SerializedName("Area")
    private List<AreaBean> area;

    /**
     * Rebuilds instances and arrays from a Parcel; Parcelable requires the field to be named
     * CREATOR.
     */
    public static final Creator<AlertModel> CREATOR = new Creator<AlertModel>() {
        @Override
        public AlertModel createFromParcel(Parcel in) {
            return new AlertModel(in);
        }

        @Override
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }
    };

    public AlertModel() {
    }

    protected AlertModel(Parcel in) {
        alertID = in.readInt();
        // readParcelable needs a class loader that can see DescriptionBean, and a null description
        // written by writeParcelable reads back as null.
        description = in.readParcelable(DescriptionBean.class.getClassLoader());
        // A null area list written by writeTypedList reads back as null, so getAeraBean's null
        // check also covers unparcelled objects.
        area = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public int getAlertID() {
        return alertID;
    }

    /**
     * The localized description, or the English one when that is empty.
     */
    public String descriptionString() {
        if (description == null) {
            return "";
        }
        // Picks localized unless it is null or empty; for example, Localized "" with English
        // "Flood Warning" gives "Flood Warning". English may itself be null, so the result can be
        // null even though a missing description gives "".
        return StringUtils.isEmpty(description.localized) ? description.english : description.localized;
    }

    /**
     * The first area of the alert, or null when there is none.
     */
    public AreaBean getAeraBean() {
        return area == null || area.isEmpty() ? null : area.get(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alertID);
        dest.writeParcelable(description, flags);
        dest.writeTypedList(area);
    }

    /**
     * Has no getters; the enclosing class reads the private fields directly, which Java allows for
     * nested classes.
     */
    public static class DescriptionBean implements Parcelable {

        @SerializedName("Localized")
        private String localized;
        @SerializedName("English")
        private String english;

        public static final Creator<DescriptionBean> CREATOR = new Creator<DescriptionBean>() {
            @Override
            public DescriptionBean createFromParcel(Parcel in) {
                return new DescriptionBean(in);
            }

            @Override
            public DescriptionBean[] newArray(int size) {
                return new DescriptionBean[size];
            }
        };

        public DescriptionBean() {
        }

        protected DescriptionBean(Parcel in) {
            localized = in.readString();
            english = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(localized);
            dest.writeString(english);
        }
    }

    public static class AreaBean implements Parcelable {

        @SerializedName("Summary")
        private String summary;
        /**
         * The JSON Text value is stored as detail and exposed through getDetail.
         */
        @SerializedName("Text")
        private String detail;

        public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
            @Override
            public AreaBean createFromParcel(Parcel in) {
                return new AreaBean(in);
            }

            @Override
            public AreaBean[] newArray(int size) {
                return new AreaBean[size];
            }
        };

        public AreaBean() {
        }

        protected AreaBean(Parcel in) {
            summary = in.readString();
            detail = in.readString();
        }

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(summary);
            dest.writeString(detail);
        }
    }
}

/*
 * Carries a notification theme's id, title, asset path, preview, type, VipLevel value and tag as
 * immutable values that can pass through a Parcel. Reading and writing follow the same field
 * sequence, so the constructor, writeToParcel and the Parcel constructor must change together.
 */
package net.gardadex.weather.forecast.accu.model;

import android.os.Parcel;
import android.os.Parcelable;

import net.gardadex.weather.forecast.accu.vip.VipLevel;

public class NotificationThemeModel implements Parcelable {
    public final int id;
    public final String title;
    public final String sourceSetPath;
    public final String preview;
    public final int type;
    /**
     * Holds one of the VipLevel constants 0, 1 or 2; the int type itself does not enforce that
     * range.
     */
    @VipLevel
    public final int vipType;
    public final String tag;

    /**
     * Argument order differs from field order: previewUrl goes to preview and path to
     * sourceSetPath, so swapped arguments still compile.
     */
    public NotificationThemeModel(int id, String title, int type, String previewUrl, String path, int vipType, String tag) {
        this.id = id;
        this.title = title;
        this.sourceSetPath = path;
        this.preview = previewUrl;
        this.type = type;
        this.vipType = vipType;
        this.tag = tag;
    }

    /**
     * Reads ints and strings in the sequence writeToParcel writes them; a mismatch shifts every
     * later field.
     */
    protected NotificationThemeModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        sourceSetPath = in.readString();
        preview = in.readString();
        type = in.readInt();
        vipType = in.readInt();
        tag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(sourceSetPath);
        dest.writeString(preview);
        dest.writeInt(type);
        dest.writeInt(vipType);
        dest.writeString(tag);
    }

    public static final Creator<NotificationThemeModel> CREATOR = new Creator<NotificationThemeModel>() {
        @Override
        public NotificationThemeModel createFromParcel(Parcel in) {
            return new NotificationThemeModel(in);
        }

        @Override
        public NotificationThemeModel[] newArray(int size) {
            return new NotificationThemeModel[size];
        }
    };
}

/*
 * Describes one wallpaper choice as an index plus thumbnail and image strings, immutable and
 * parcelable so it can travel between Android components. Equality and hashing use all three
 * fields, so instances built from the same values match in sets and maps, and also after a Parcel
 * round trip.
 */
package net.gardadex.weather.forecast.accu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ObjectsCompat;

public class LockerWallpaperModel implements Parcelable {
    public final int index;
    public final String thumbnail;
    public final String image;

    public LockerWallpaperModel(int index, String thumbnail, String image) {
        this.index = index;
        this.thumbnail = thumbnail;
        this.image = image;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them: index, thumbnail, image.
     */
    protected LockerWallpaperModel(Parcel in) {
        index = in.readInt();
        thumbnail = in.readString();
        image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(thumbnail);
        dest.writeString(image);
    }

    public static final Creator<LockerWallpaperModel> CREATOR = new Creator<LockerWallpaperModel>() {
        @Override
        public LockerWallpaperModel createFromParcel(Parcel in) {
            return new LockerWallpaperModel(in);
        }

        @Override
        public LockerWallpaperModel[] newArray(int size) {
            return new LockerWallpaperModel[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LockerWallpaperModel)) return false;
        LockerWallpaperModel model = (LockerWallpaperModel) obj;
        // Null strings compare equal to null, so a missing thumbnail or image does not throw.
        return index == model.index
                && ObjectsCompat.equals(thumbnail, model.thumbnail)
                && ObjectsCompat.equals(image, model.image);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(index, thumbnail, image);
    }

}

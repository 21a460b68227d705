/*
 * Adapts a city record to the floating search view's suggestion interface. It builds the display
 * text from the city's names and carries the record through Parcel round trips, so the suggestion
 * can be passed between components.
 */
package net.gardadex.weather.forecast.accu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.wm.weather.accuapi.location.CityModel;

public class CitySearchSuggestion implements SearchSuggestion {

    private CityModel cityModel;

    /**
     * Reads the single parcelable that writeToParcel writes; the two must stay in step.
     */
    protected CitySearchSuggestion(Parcel in) {
        cityModel = in.readParcelable(CityModel.class.getClassLoader());
    }

    public CitySearchSuggestion(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    @Override
    public String getBody() {
        // With no city record the body is blank instead of throwing.
        if (cityModel == null) {
            return "";
        } else {
            // Builds "name - admin/country". For example, a city with both parts gives "Name -
            // Area/Country", and each suffix is dropped when its check finds null.
            StringBuilder builder = new StringBuilder(cityModel.getLocalizedName());

            if (cityModel.getAdministrativeArea() != null) {
                builder.append(" - ").append(cityModel.getAdministrativeName());
            }

            if (cityModel.getCountry() != null) {
                builder.append("/").append(cityModel.getCountry().getLocalizedName());
            }
            return builder.toString();
        }
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cityModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CitySearchSuggestion> CREATOR = new Parcelable.Creator<CitySearchSuggestion>() {
        @Override
        public CitySearchSuggestion createFromParcel(Parcel in) {
            return new CitySearchSuggestion(in);
        }

        @Override
        public CitySearchSuggestion[] newArray(int size) {
            return new CitySearchSuggestion[size];
        }
    };
}

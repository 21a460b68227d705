/*
 * Process-wide holder of weather UI state as LiveData: current conditions, hourly and daily
 * forecasts wrapped in Resource, the current and selected locations, and the city list. Writers
 * call the setters, and observers read through the getters. The getters return the same LiveData
 * instances for the life of the process. Setters that use postValue may be called from any thread.
 */
package net.gardadex.weather.forecast.accu.state;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;

public class WeatherRepository {

    private static WeatherRepository instance;
    private MutableLiveData<Resource<CurrentConditionModel>> currentConditions = new MutableLiveData<>();
    private MutableLiveData<Resource<List<HourlyForecastModel>>> hourlyForecasts = new MutableLiveData<>();
    private MutableLiveData<Resource<DailyForecastModel>> dailyForecasts = new MutableLiveData<>();
    private MutableLiveData<LocationModel> currentLocation = new MutableLiveData<>();
    private MutableLiveData<LocationModel> selectedLocation = new MutableLiveData<>();
    private MutableLiveData<List<CityModel>> cityList = new MutableLiveData<>();

    /**
     * The single instance is created once, when Holder is first initialized by this call.
     */
    public static final WeatherRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final WeatherRepository INSTANCE = new WeatherRepository();
    }

    /**
     * Posts every value, including null and repeats, so observers are notified each time.
     */
    public void setCurrentLocation(LocationModel locationModel) {
        currentLocation.postValue(locationModel);
    }

    /**
     * Uses setValue, so unlike the postValue setters it must be called on the main thread. A null
     * list is ignored, and a list equal to the current one is not set again, so observers are not
     * notified twice for the same data.
     */
    public void setCityList(List<CityModel> cityModels) {
        if (cityModels == null) {
            return;
        }
        if (!ObjectUtils.equals(cityModels, cityList.getValue())) {
            cityList.setValue(cityModels);
        }
    }

    public void setCurrentConditions(Resource<CurrentConditionModel> resource) {
        currentConditions.postValue(resource);
    }

    public LiveData<Resource<CurrentConditionModel>> getCurrentConditions() {
        return currentConditions;
    }

    /**
     * Null is ignored, and a location with the same key as the current selection is dropped, so
     * observers react only when the selected location changes.
     */
    public void setSelectedLocation(LocationModel location){
        if (location == null) {
            return;
        }
        if (selectedLocation.getValue() != null && ObjectUtils.equals(selectedLocation.getValue().getKey(), location.getKey())) {
            return;
        }
        selectedLocation.postValue(location);
    }

    public void setHourlyForecasts(Resource<List<HourlyForecastModel>> resource) {
        hourlyForecasts.postValue(resource);
    }

    public LiveData<Resource<List<HourlyForecastModel>>> getHourlyForecasts() {
        return hourlyForecasts;
    }

    public void setDailyForecasts(Resource<DailyForecastModel> resource) {
        dailyForecasts.postValue(resource);
    }

    public LiveData<Resource<DailyForecastModel>> getDailyForecasts() {
        return dailyForecasts;
    }

    public LiveData<LocationModel> getCurrentLocation() {
        return currentLocation;
    }

    public LiveData<LocationModel> getSelectedLocation() {
        return selectedLocation;
    }

    public LiveData<List<CityModel>> getCityList() {
        return cityList;
    }
}

package net.gardadex.weather.forecast.accu.model;

import com.wm.weather.accuapi.current.CurrentConditionModel;

/**
 * Copies current-condition values out of the API model into a flat holder with Celsius and
 * Fahrenheit temperatures, keeping no reference to the source object.
 */
public class CurrentWeather {
    private String locationKey;
    private float tempC;
    private float tempF;
    private String iconId;
    private String weatherDesc;

    /**
     * The argument must be non-null; each field is read from it once here and never changes
     * afterwards.
     */
    public CurrentWeather(CurrentConditionModel currentCondition) {
        this.locationKey = currentCondition.getLocationKey();
        this.tempC = currentCondition.getTempC();
        this.tempF = currentCondition.getTempF();
        this.iconId = currentCondition.getIconId();
        this.weatherDesc = currentCondition.getWeatherDesc();
    }

    public String getLocationKey() {
        return locationKey;
    }

    public float getTempC() {
        return tempC;
    }

    public float getTempF() {
        return tempF;
    }

    public String getIconId() {
        return iconId;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }
}

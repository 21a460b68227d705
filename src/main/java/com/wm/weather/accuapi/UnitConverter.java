/*
 * Pure static float conversions for pressure, distance and temperature.
 */
package com.wm.weather.accuapi;

public class UnitConverter {

    public static float mbarToBar(float mbar) {
        return mbar / 1000f;
    }

    public static float mbarToInHg(float mbar) {
        // 1013.25 mbar gives about 29.92 inHg.
        return mbar * 0.0295299830714f;
    }

    public static float mbarToMmHg(float mbar) {
        return mbar * 0.750061683f;
    }

    public static float mbarToPsi(float mbar) {
        return mbar * 0.0145037738f;
    }

    public static float kmToMile(float km) {
        return km * 0.621371192f;
    }

    public static float celsiusToFahrenheit(float celsius) {
        // 20 °C gives 20 * 9 / 5 + 32 = 68 °F; fahrenheitToCelsius reverses this.
        return celsius * 9f / 5f + 32f;
    }

    public static float fahrenheitToCelsius(float fahrenheit) {
        return (fahrenheit - 32f) * 5f / 9f;
    }
}

package net.gardadex.weather.forecast.accu.di;

/*
    Marks fragments that get injected when they are created.
 */
public interface Injectable {
}

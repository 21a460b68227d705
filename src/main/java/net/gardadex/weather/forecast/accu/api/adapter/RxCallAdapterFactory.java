package net.gardadex.weather.forecast.accu.api.adapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapter for the app's Retrofit services: calls return RxJava 2 types.
 */
public final class RxCallAdapterFactory {

    private RxCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}

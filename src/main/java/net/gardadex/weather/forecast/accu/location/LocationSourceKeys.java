/*
 * Provider names stamped on emitted Location objects; RxLocation logs the provider, so analytics
 * records which source produced a fix.
 */
package net.gardadex.weather.forecast.accu.location;

public @interface LocationSourceKeys {
    String MYINIKOV_SDK_SOURCE = "MYINIKOV_SDK_LOCATION";
    String ANDROID_SDK_SOURCE = "ANDROID_SDK_LOCATION";
    String BAIDU_SDK_SOURCE = "BAIDU_SDK_LOCATION";
    String IP_SOURCE = "IP_LOCATION";
}

/*
 * Static entry points that wrap each location source so a failure is logged as an analytics event
 * and replaced by an empty stream. location chains them as fallbacks: the last known system fix,
 * then the Tencent SDK, then ip-api, then the IP-page lookup through AccuWeatherApi. Every emitted
 * fix is logged with its provider name.
 */
package net.gardadex.weather.forecast.accu.location;

import android.content.Context;
import android.location.Location;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.wm.weather.accuapi.AccuWeatherApi;

import net.gardadex.weather.forecast.accu.util.Analytics;

@SuppressWarnings("WeakerAccess")
public final class RxLocation {

    /**
     * Throwing from the private constructor also blocks reflective instantiation of this
     * static-only class.
     */
    private RxLocation() throws IllegalAccessException {
        throw new IllegalAccessException("error init RxLocation");
    }

    @NonNull
    @CheckResult
    public static Observable<Location> ipApiLocation() {
        return IpApiLocationSource.getLocation()
                .doOnError(RxLocation::logIpApiFailure)
                .onErrorResumeNext(Observable.empty());
    }

    @SuppressWarnings("Duplicates")
    @NonNull
    @CheckResult
    public static Observable<Location> location(@NonNull Context appContext, @NonNull AccuWeatherApi api) {
        // All fallback observables are built when location is called. Each one is subscribed only
        // when every source before it has completed without an item. With requestUpdate false, the
        // Tencent source ends after its first valid fix. mylnikovLocation is not part of this
        // chain.
        return systemLocation(appContext)
                .switchIfEmpty(tencentLocation(appContext, false))
                .switchIfEmpty(ipApiLocation())
                .switchIfEmpty(chinazLocation(api))
                .doOnNext(RxLocation::logLocation);
    }

    @NonNull
    @CheckResult
    public static Observable<Location> systemLocation(@NonNull Context appContext) {
        Preconditions.checkNotNull(appContext, "context == null");
        return new SystemLocationObservable(appContext)
                .doOnError(RxLocation::logSystemFailure)
                .onErrorResumeNext(Observable.empty());
    }

    @NonNull
    @CheckResult
    public static Observable<Location> tencentLocation(@NonNull Context context, final boolean requestUpdate) {
        Preconditions.checkNotNull(context, "context == null");
        // Moves Tencent events, which are delivered on the main thread, onto the io scheduler
        // before the downstream operators run.
        return new TencentLocationObservable(context, requestUpdate)
                .observeOn(Schedulers.io())
                .doOnError(RxLocation::logTencentFailure)
                .onErrorResumeNext(Observable.empty());
    }

    @NonNull
    @CheckResult
    public static Observable<Location> mylnikovLocation(@NonNull Context context) {
        Preconditions.checkNotNull(context, "context == null");
        return new MylnikovLocationObservable(context)
                .doOnError(RxLocation::logMylnikovFailure)
                .onErrorResumeNext(Observable.empty());
    }

    @NonNull
    @CheckResult
    public static Observable<Location> chinazLocation(@NonNull AccuWeatherApi api) {
        Preconditions.checkNotNull(api, "context == null");
        return new ChinazLocationObservable(api)
                .doOnError(RxLocation::logChinazFailure)
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Records a success event plus the provider string that each source sets from
     * LocationSourceKeys.
     */
    private static void logLocation(Location location) throws Exception {
        Analytics.logEvent("定位成功");
        Analytics.logEvent("定位相关", "定位type", location.getProvider());
    }

    /**
     * Each failure logger records a fixed event name for its source and ignores the Throwable.
     */
    private static void logIpApiFailure(Throwable t) throws Exception {
        Analytics.logEvent("NEW IP定位失败");
    }

    private static void logChinazFailure(Throwable t) throws Exception {
        Analytics.logEvent("IP定位失败");
    }

    private static void logMylnikovFailure(Throwable t) throws Exception {
        Analytics.logEvent("MYLINIK定位失败");
    }

    private static void logTencentFailure(Throwable t) throws Exception {
        Analytics.logEvent("百度定位失败");
    }

    private static void logSystemFailure(Throwable t) throws Exception {
        Analytics.logEvent("SDK定位失败");
    }
}

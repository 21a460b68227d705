/*
 * Shared String-keyed RateLimiter instances with fixed windows of ten days, one day and ten
 * minutes. REFRESH_LIMITER is the same object as TEN_MINUTE_CACHE, so the two share whatever state
 * it keeps.
 */
package net.gardadex.weather.forecast.accu.prefs;

import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.util.RateLimiter;

/**
 * 缓存配置项
 */

public class CacheConfig {
    public static final RateLimiter<String> TEN_DAY_CACHE = new RateLimiter<>(10, TimeUnit.DAYS);
    public static final RateLimiter<String> ONE_DAY_CACHE = new RateLimiter<>(1, TimeUnit.DAYS);
    public static final RateLimiter<String> TEN_MINUTE_CACHE = new RateLimiter<>(10, TimeUnit.MINUTES);
    /**
     * Limits how often the cache-first forecast paths refetch one entry.
     */
    public static final RateLimiter<String> REFRESH_LIMITER = TEN_MINUTE_CACHE;
}

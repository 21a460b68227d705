// Stand-in for the Tencent location SDK's TencentLocationRequest (not served): the level and cache choice of a request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static final int REQUEST_LEVEL_GEO = 0;

    private int requestLevel;
    private boolean allowCache;

    private TencentLocationRequest() {
    }

    @Deprecated
    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }
}

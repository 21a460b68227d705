// Stand-in for the Tencent location SDK's TencentLocation (not served): a fix and the SDK's error codes.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_NETWORK = 1;

    double getLatitude();

    double getLongitude();
}

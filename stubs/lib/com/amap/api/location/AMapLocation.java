// Stand-in for com.amap.api.location.AMapLocation (the AMap location SDK library), written from the
// app's calls.
package com.amap.api.location;

import android.location.Location;

/**
 * One answer of AMapLocationClient: the device's position with its city (error code 0), or an error
 * code and its reason.
 */
public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;
    private final String city;

    AMapLocation(Location fix, int errorCode, String errorInfo, String city) {
        super(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}

// Stand-in for com.amap.api.location.AMapLocationListener (the AMap location SDK library), written
// from the app's calls.
package com.amap.api.location;

/**
 * Hears AMapLocationClient's answers, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

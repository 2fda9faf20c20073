// Stand-in for com.amap.api.location.AMapLocationClientOption (the AMap location SDK library),
// written from the app's calls.
package com.amap.api.location;

/**
 * How AMapLocationClient answers: once, or every interval until stopped. The other settings are
 * accepted: the stand-in reads the device's last known GPS fix first, then the network one, and
 * always adds the city.
 */
public class AMapLocationClientOption {

    boolean onceLocation;
    long interval = 2000;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setHttpTimeOut(long millis) {
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setSensorEnable(boolean enable) {
    }

    public void setWifiScan(boolean scan) {
    }

    public void setMockEnable(boolean enable) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP
    }
}

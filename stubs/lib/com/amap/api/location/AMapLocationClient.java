// Stand-in for com.amap.api.location.AMapLocationClient (the AMap location SDK library), written
// from the app's calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.List;

/**
 * Reports the position Android's LocationManager holds (its last known GPS, else network
 * location) to the listener on the main thread, with the city of the nearest place the search
 * stand-in knows within 50 km; with no position, error code 19 and its reason. The privacy calls
 * are accepted.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable locate = this::locate;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(locate);
        mainHandler.post(locate);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!option.onceLocation) {
            mainHandler.postDelayed(locate, option.interval);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        AMapLocation answer;
        if (fix == null) {
            answer = new AMapLocation(new Location(""), 19, "no last known GPS or network location", "");
        } else {
            List<PoiItem> near = Places.near(Places.ALL, new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 50000, true);
            answer = new AMapLocation(fix, 0, "success", near.isEmpty() ? "" : near.get(0).getCityName());
        }
        if (listener != null) {
            listener.onLocationChanged(answer);
        }
    }
}

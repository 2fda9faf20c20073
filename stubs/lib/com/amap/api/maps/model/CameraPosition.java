// Stand-in for com.amap.api.maps.model.CameraPosition (the AMap 3D map SDK library), written
// from the app's calls.
package com.amap.api.maps.model;

/**
 * Where the map looks, its centre and zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

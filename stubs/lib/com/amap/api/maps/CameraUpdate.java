// Stand-in for com.amap.api.maps.CameraUpdate (the AMap 3D map SDK library), written from the
// app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * A camera move, made by CameraUpdateFactory; here the position it moves to.
 */
public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

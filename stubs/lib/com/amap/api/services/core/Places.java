// Part of the stand-in for the AMap search SDK library (com.amap.api.services): a helper of its
// own, no library class.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The search service's data: the places of places.json beside this class, and the distance
 * filter the searches share. The app never calls this class.
 */
public final class Places {

    public static final List<PoiItem> ALL = load();

    private Places() {
    }

    private static List<PoiItem> load() {
        try (Reader in = new InputStreamReader(Places.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, new TypeToken<List<PoiItem>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between two points, on a sphere of the Earth's mean radius. */
    public static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The places within radius metres of the point, nearest first when sorted. */
    public static List<PoiItem> near(List<PoiItem> places, LatLonPoint point, double radius, boolean sorted) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : places) {
            if (metres(point, p.getLatLonPoint()) <= radius) {
                found.add(p);
            }
        }
        if (sorted) {
            found.sort(Comparator.comparingDouble(p -> metres(point, p.getLatLonPoint())));
        }
        return found;
    }
}

// Stand-in for com.amap.api.services.poisearch.PoiSearch (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the places of the stand-in's data file: the query's keyword in a place's name or
 * address, within its city (name, city code or adcode; empty for all), within the bound's radius
 * when one is set, one page of them. The answer reaches the listener on the main thread.
 */
public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : Places.ALL) {
            if (p.getTitle().contains(query.keyword) || p.getSnippet().contains(query.keyword)) {
                if (query.city.isEmpty() || query.city.equals(p.getCityName())
                        || query.city.equals(p.getCityCode()) || query.city.equals(p.getAdCode())) {
                    found.add(p);
                }
            }
        }
        if (bound != null) {
            found = Places.near(found, bound.center, bound.radius, bound.distanceSort);
        }
        int from = Math.min(found.size(), Math.max(query.pageNum - 1, 0) * query.pageSize);
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** What to search for: a keyword (empty for any), a type (not kept by the data) and a city. */
    public static class Query {

        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        /** Accepted: every answer carries all that a place has. */
        public void setExtensions(String extensions) {
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /** Pages count from 1; 0 is the first page too. */
        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    /** A circle around a point, in metres, its places nearest first when distance-sorted. */
    public static class SearchBound {

        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

// Stand-in for com.amap.api.services.district.DistrictSearch (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.district;

/**
 * The app only implements the listener of a district search.
 */
public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}

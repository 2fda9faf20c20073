// Stand-in for com.amap.api.services.district.DistrictResult (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.district;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The districts of the stand-in's places that bear a name, one item per adcode.
 */
public class DistrictResult {

    private final ArrayList<DistrictItem> district = new ArrayList<>();

    public DistrictResult(String name) {
        Map<String, DistrictItem> found = new LinkedHashMap<>();
        for (PoiItem p : Places.ALL) {
            if (p.getAdName().equals(name)) {
                found.put(p.getAdCode(), new DistrictItem(p.getAdCode(), p.getCityCode()));
            }
        }
        district.addAll(found.values());
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}

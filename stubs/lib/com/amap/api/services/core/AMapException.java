// Stand-in for com.amap.api.services.core.AMapException (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.core;

/**
 * A failed search service call (checked, as the app's catch blocks need); CODE_AMAP_SUCCESS is
 * the result code of an answered search.
 */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}

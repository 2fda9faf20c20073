/*
 * Collects shared string key constants so callers spell each key identically.
 */
package com.wellarix.kitchen.data.entity;

/**
 * 常用KEY 的约定
 */

public class DatasKey {

    public static final String LOCATION_INFO = "locationInfo";
    public static final String SEARCH_INFO = "searchInfo";

}

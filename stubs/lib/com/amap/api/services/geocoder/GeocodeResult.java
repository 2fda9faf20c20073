// Stand-in for com.amap.api.services.geocoder.GeocodeResult (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.geocoder;

/**
 * The answer of a forward geocode, which the app never asks for: only its listener names it.
 */
public class GeocodeResult {
}

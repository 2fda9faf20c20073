/*
 * Builds route Uris that carry query parameters. createFragment starts from COMMON_ROUTE and adds
 * the fragmentRoute parameter, and getFragmentUri reads that parameter back from a received Uri.
 * Builder wraps an Android Uri.Builder, so calls chain through addParam before build.
 */
package com.wellarix.kitchen.utils;

import android.net.Uri;
import android.text.TextUtils;

public class RouteUtils {

    public static final String COMMON_ROUTE = "/common/route";
    public static final String FRAGMENT_ROUTE = "fragmentRoute";

    public static Builder createFragment(String fragmentRoute) {
        return Builder.create(COMMON_ROUTE)
                .fragmentRoute(fragmentRoute);
    }

    public static String getFragmentUri(Uri uri) {
        String fragmentUri = uri.getQueryParameter(FRAGMENT_ROUTE);
        // A missing or empty parameter becomes "" rather than null, so callers get a non-null
        // string.
        if (TextUtils.isEmpty(fragmentUri)) {
            return "";
        } else {
            return uri.getQueryParameter(FRAGMENT_ROUTE);
        }
    }

    public static Builder create(String uri) {
        return Builder.create(uri);
    }

    public static class Builder {

        Uri.Builder builder;

        private static Builder create(String uri) {
            return new Builder(uri);
        }

        protected Builder(String uri) {
            builder = Uri.parse(uri)
                    .buildUpon();
        }

        Builder fragmentRoute(String fragmentRoute) {
            // Parameters are appended, not replaced. Adding the same key twice repeats it, and
            // getQueryParameter returns the first value.
            builder.appendQueryParameter(FRAGMENT_ROUTE, fragmentRoute);
            return this;
        }

        public Builder addParam(String key, String value) {
            builder.appendQueryParameter(key, value);
            return this;
        }

        public Uri build() {
            Uri uri = builder.build();
            return uri;
        }
    }
}

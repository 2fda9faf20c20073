/*
 * Builds the Repository from a remote data source created with the application context. A null
 * context is rejected before anything is created.
 */
package com.wellarix.kitchen.data;

import android.content.Context;

import com.wellarix.kitchen.data.remote.RemoteDataSource;

public class Injection {
    public static Repository provideRepository (Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return Repository.getInstance(RemoteDataSource.getInstance(context.getApplicationContext()));
    }
}

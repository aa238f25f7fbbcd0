package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Google Places SDK entry point (the SDK is not served here):
 * remembers the application context and the API key it was initialized with.
 */
public final class Places {
    private static Context applicationContext;
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null && apiKey != null;
    }
}

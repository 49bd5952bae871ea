// A stand-in for Google Mobile Ads (not available here): it loads no ad; initialization completes
// at once, and the request configuration is kept and logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final String TAG = "MobileAds";
    private static RequestConfiguration requestConfiguration;

    /** Initializes the SDK and reports completion to the listener. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "initialize: no ad network in this build");
        // Called at once on the caller's thread; the real SDK reports completion later, once it
        // has finished initializing.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
        Log.i(TAG, "test devices: " + configuration.testDeviceIds);
    }
}

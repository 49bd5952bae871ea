// A stand-in for Google Mobile Ads (not available here): it loads no ad; initialization (called
// e(...) by the app) completes at once, and the request configuration is kept and logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static final String TAG = "MobileAds";
    private static RequestConfiguration requestConfiguration;

    /** Initializes the SDK and reports completion to the listener. */
    public static void e(Context context, c7.c_2 listener) {
        Log.i(TAG, "initialize: no ad network in this build");
        listener.onInitializationComplete(new c7.b_2() {
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
        Log.i(TAG, "test devices: " + configuration.testDeviceIds);
    }
}

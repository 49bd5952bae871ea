// A stand-in for Firebase Crashlytics: there is no crash-report service here, so a recorded
// exception is only logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only logged; Crashlytics would record a non-fatal report.
        Log.w("Crashlytics", "recordException", throwable);
    }
}

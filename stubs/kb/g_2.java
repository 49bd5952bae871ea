// A stand-in for Firebase Crashlytics (obfuscated name; a()=getInstance, d()=recordException):
// there is no crash-report service here, so a recorded exception is only logged.
package kb;

import android.util.Log;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 a() {
        return INSTANCE;
    }

    public void d(Throwable throwable) {
        Log.w("Crashlytics", "recordException", throwable);
    }
}

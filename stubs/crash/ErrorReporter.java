// A stand-in for the crash-report wrapper (package crash): there is no crash-report service here,
// so a recorded exception is only logged.
package crash;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("ErrorReporter", "recordException", throwable);
    }
}

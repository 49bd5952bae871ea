// A stand-in for the crash-report wrapper (package crashreporting): there is no crash-report
// service here, so a reported exception is only logged.
package crashreporting;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w("ErrorReporter", "report", throwable);
    }
}

/*
 * Sends debug and error messages to Android's log under the single TAG, and logs a throwable with
 * its stack trace.
 */
package logging;

import android.util.Log;

/**
 * The app's own logger: plain android.util.Log under one tag.
 */
public final class LogUtils {
    public static final String TAG = "ExerciseApp";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable throwable) {
        // String.valueOf turns a throwable with no message into the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}

/*
 * Gathers the permission and notification checks: getPermissions picks storage or media
 * permissions by API level and isAnyMissing tests them, while requestPermissions registers three
 * callback objects on a MultiplePermissionsRequester. Those objects call back into the static on*
 * methods, which lead to Callback.onComplete, a rationale dialog or a settings dialog built from
 * string resources. canNotify answers separately whether notifications can be shown, checking the
 * channels through the small stream helpers.
 */
package app.heightweight;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.rennerel.exercise_app.R;
import com.telriro.permissions.MultiplePermissionsRequester;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;
import java.util.Map;

public class PermissionUtils {

    /**
     * Run once the granted path is reached, through PermissionGrantedCallback and invokeCallback.
     */
    public interface Callback {
        void onComplete();
    }

    /**
     * Returns true at the first permission for which jh.e_2.d returns false; an empty array gives
     * false.
     */
    public static boolean isAnyMissing(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!jh.e_2.d(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls p, t and r with the granted, rationale and denied callbacks, each on the object the
     * previous call returned, then h; the rationale callback also keeps this requester.
     */
    public static void requestPermissions(Context context, MultiplePermissionsRequester  requester, Callback callback) {
      requester.p(new PermissionGrantedCallback(callback))
                .t(new PermissionRationaleCallback(context,   requester))
                .r(new PermissionDeniedCallback(context))
                .h();
    }

    public static void onDeniedPermissions(Context context, MultiplePermissionsRequester multiplePermissionsRequester, Map map, Boolean bool) {
        showSettingsDialog(context, multiplePermissionsRequester, map, bool);
    }

    public static void onRationaleRequired(Context context, MultiplePermissionsRequester multiplePermissionsRequester, MultiplePermissionsRequester multiplePermissionsRequester2, List list) {
        showRationaleDialog(context, multiplePermissionsRequester, multiplePermissionsRequester2, list);
    }

    public static void onPermissionGranted(Callback callback, MultiplePermissionsRequester multiplePermissionsRequester) {
        invokeCallback(callback, multiplePermissionsRequester);
    }

    public static void invokeCallback(Callback callback, MultiplePermissionsRequester multiplePermissionsRequester) {
        callback.onComplete();
    }

    // On API 26+ notifications count as allowed only when enabled for the app and no channel is blocked.
    public static boolean canNotify(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            // An empty channel list counts as nothing blocked, so the result is then true.
            return StreamMatchers.noneMatch(ListStreams.toStream(NotificationChannels.getChannels(notificationManager)), new ChannelBlockedPredicate());
        }
        // Below API 26 only the app-wide setting is consulted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isChannelBlocked(NotificationChannel notificationChannel) {
        return isImportanceNone(notificationChannel);
    }

    /**
     * A channel counts as blocked only at IMPORTANCE_NONE; low importance still passes.
     */
    public static boolean isImportanceNone(NotificationChannel notificationChannel) {
        return notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    public static void showRationaleDialog(Context context, MultiplePermissionsRequester  requester, MultiplePermissionsRequester multiplePermissionsRequester, List list) {
        // Shows the rationale through jh.e_2.i with the requester given at construction and three
        // string resources.
        jh.e_2.i(context, requester, context.getString(R.string.permissions_required), context.getString(R.string.rationale_permission), context.getString(R.string.ok));
    }

    public static void showSettingsDialog(Context context, MultiplePermissionsRequester  requester, Map map, Boolean bool) {

            // The settings dialog appears only when the flag is true; false does nothing, and a
            // null flag throws when unboxed.
            if(bool) {
                jh.e_2.f(context, context.getString(R.string.permissions_required), context.getString(R.string.permission_settings_message), context.getString(R.string.ok), context.getString(R.string.cancel));
            }

    }

    public static String[] getPermissions() {
        // API 33 and up asks for READ_MEDIA_IMAGES, API 30–32 for READ_EXTERNAL_STORAGE, and older
        // versions for both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}

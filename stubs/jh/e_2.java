// A small working replacement of the maker's library permission helpers: the permission check
// (Android's ContextCompat.checkSelfPermission), the rationale dialog and the "open settings"
// dialog, and the requester's three callback types.
package jh;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.telriro.permissions.MultiplePermissionsRequester;

public class e_2 {

    /** Rationale callback: (requester, permissions needing a rationale). */
    public interface a_2 {
        void a(Object requester, Object permissions);
    }

    /** Denied callback: (requester, result map, permanently denied). */
    public interface b_2 {
        void a(Object requester, Object result, Object permanentlyDenied);
    }

    /** Granted callback: (requester). */
    public interface c_2 {
        void a(Object requester);
    }

    /** Whether the permission is granted. */
    public static boolean d(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Explains why the permissions are needed; the button asks again. */
    public static void i(Context context, MultiplePermissionsRequester requester, String title, String message, String button) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> requester.h())
                .show();
    }

    /** Tells that the permissions were denied for good; the positive button opens the app's settings. */
    public static void f(Context context, String title, String message, String positive, String negative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton(negative, null)
                .show();
    }
}

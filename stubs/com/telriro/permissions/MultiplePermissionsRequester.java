// A small working replacement of the maker's library permission requester, on Android's own
// permission API (ActivityResultContracts.RequestMultiplePermissions, i.e.
// ActivityCompat.requestPermissions, and ContextCompat.checkSelfPermission). Make it in onCreate.
package com.telriro.permissions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jh.e_2;

public class MultiplePermissionsRequester {
    private final AppCompatActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private e_2.c_2 onGranted;
    private e_2.a_2 onRationale;
    private e_2.b_2 onDenied;
    private boolean rationaleShown;

    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /** Called with this requester when every permission is granted. */
    public MultiplePermissionsRequester p(e_2.c_2 onGranted) {
        this.onGranted = onGranted;
        return this;
    }

    /** Called with this requester and the permissions needing a rationale, before asking. */
    public MultiplePermissionsRequester t(e_2.a_2 onRationale) {
        this.onRationale = onRationale;
        return this;
    }

    /** Called with this requester, the result map and whether a denial is permanent. */
    public MultiplePermissionsRequester r(e_2.b_2 onDenied) {
        this.onDenied = onDenied;
        return this;
    }

    /** Requests the permissions; a rationale, when needed, comes once before the system prompt. */
    public void h() {
        if (allGranted()) {
            if (onGranted != null) {
                onGranted.a(this);
            }
            return;
        }
        List<String> needRationale = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                needRationale.add(permission);
            }
        }
        if (onRationale != null && !rationaleShown && !needRationale.isEmpty()) {
            rationaleShown = true;
            onRationale.a(this, needRationale);
            return;
        }
        launcher.launch(permissions);
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (!e_2.d(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    private void onResult(Map<String, Boolean> result) {
        rationaleShown = false;
        if (allGranted()) {
            if (onGranted != null) {
                onGranted.a(this);
            }
        } else if (onDenied != null) {
            boolean permanently = false;
            for (String permission : permissions) {
                if (!e_2.d(activity, permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    permanently = true;
                }
            }
            onDenied.a(this, result, permanently);
        }
    }
}

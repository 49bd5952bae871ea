/*
 * Implements jh.e_2.c_2 by casting its argument to a MultiplePermissionsRequester and handing it,
 * with the stored Callback, to PermissionUtils.onPermissionGranted, which ends in onComplete.
 */
package app.heightweight;

import com.telriro.permissions.MultiplePermissionsRequester;

public final class PermissionGrantedCallback implements jh.e_2.c_2 {
    public final PermissionUtils.Callback  callback;

    public PermissionGrantedCallback(PermissionUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(Object requester) {
        PermissionUtils.onPermissionGranted(callback, (MultiplePermissionsRequester) requester);
    }
}

/*
 * Adapts the jh.e_2.b_2 callback to PermissionUtils: its three untyped arguments are cast to a
 * requester, a map and a Boolean and passed, with the stored context, to onDeniedPermissions.
 */
package app.heightweight;

import android.content.Context;

import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.Map;

public final class PermissionDeniedCallback implements jh.e_2.b_2 {
    public final Context  context;

    public PermissionDeniedCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void a(Object multiplePermissionsRequester, Object map, Object aBoolean) {
        PermissionUtils.onDeniedPermissions( context, (MultiplePermissionsRequester) multiplePermissionsRequester,  (Map) map,  (Boolean) aBoolean);
    }
}

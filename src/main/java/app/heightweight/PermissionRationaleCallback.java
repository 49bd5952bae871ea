/*
 * Implements jh.e_2.a_2 by casting its two arguments to a requester and a permission list and
 * passing them, together with the stored context and the requester given at construction, to
 * PermissionUtils.onRationaleRequired, so two requester references reach the dialog code.
 */
package app.heightweight;

import android.content.Context;

import com.telriro.permissions.MultiplePermissionsRequester;

import java.util.List;

public final class PermissionRationaleCallback implements jh.e_2.a_2 {
    public final Context context;
    public final MultiplePermissionsRequester requester;

    public PermissionRationaleCallback(Context context, MultiplePermissionsRequester multiplePermissionsRequester) {
        this.context = context;
        this.requester = multiplePermissionsRequester;
    }

    @Override // jh.e_2.a_2
    public final void a(Object source, Object permissions) {
        PermissionUtils.onRationaleRequired(context, requester, (MultiplePermissionsRequester) source, (List) permissions);
    }
}

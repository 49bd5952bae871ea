/*
 * Binder proxy fixed to the auth service interface descriptor; it adds no methods of its own.
 */
package authapi;

import android.os.IBinder;

public final class AuthServiceProxy extends BaseBinderProxy {
    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}

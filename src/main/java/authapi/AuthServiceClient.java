/*
 * Connects to a remote auth service through BaseServiceClient by supplying what the base class
 * asks for through its overrides: the interface descriptor, the start action, the request extras
 * and the conversion from a binder to an interface. The extras Bundle is built once in the
 * constructor from the ProxyOptions, and every getServiceRequestExtras call returns that same
 * Bundle.
 */
package authapi;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authproxy.ProxyApis;
import authproxy.ProxyOptions;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import gmsbase.BaseServiceClient;
import gmsbase.ServiceClientSettings;

public final class AuthServiceClient extends BaseServiceClient {
    public final Bundle extraArgs;

    public AuthServiceClient(Context context, Looper looper, ServiceClientSettings settings, ProxyOptions options, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, 16, settings, callbacks, listener);
        // A null options object gives an empty Bundle rather than null, so getServiceRequestExtras
        // never returns null.
        this.extraArgs = options == null ? new Bundle() : options.toBundle();
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        return this.extraArgs;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final boolean requiresSignIn() {
        ServiceClientSettings settings = getClientSettings();
        // Sign-in is required only when an account name is set and at least one scope applies to
        // ProxyApis.API. An empty name or an empty scope set makes this return false.
        return !(TextUtils.isEmpty(settings.getAccountName()) || settings.getApplicableScopes(ProxyApis.API).isEmpty());
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AuthServiceProxy authServiceProxy;
        if (iBinder == null) {
            authServiceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            // A binder from the same process already answers queryLocalInterface, and that object
            // is reused when it is an AuthServiceProxy. Any other binder is wrapped in a new
            // proxy, and a null binder gives null.
            authServiceProxy = queryLocalInterface instanceof AuthServiceProxy ? (AuthServiceProxy) queryLocalInterface : new AuthServiceProxy(iBinder);
        }
        return authServiceProxy;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}

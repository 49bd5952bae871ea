/*
 * Provider that builds a new SplitInstallInfo on every get call, taking the Context from the
 * wrapped provider each time; nothing is cached. The static create method only calls the
 * constructor.
 */
package splitinstall;

import android.content.Context;

import playcore.InstanceProvider;

public final class SplitInstallInfoFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;

    public SplitInstallInfoFactory(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SplitInstallInfoFactory create(InstanceProvider<Context> contextProvider) {
        return new SplitInstallInfoFactory(contextProvider);
    }

    @Override
    public final Object get() {
        return new SplitInstallInfo(this.contextProvider.get());
    }
}

/*
 * Captures a Context and its package name once, at construction. The shared static logger carries
 * a fixed tag.
 */
package splitinstall;

import android.content.Context;

import playcore.TaggedLogger;

public final class SplitInstallInfo {
    public static final TaggedLogger LOGGER = new TaggedLogger("SplitInstallInfoProvider");
    public final Context context;
    public final String packageName;

    public SplitInstallInfo(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}

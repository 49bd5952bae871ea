/*
 * Casts each tested object to a NotificationChannel and reports it blocked when PermissionUtils
 * finds its importance is none.
 */
package app.heightweight;

import android.app.NotificationChannel;

import java.util.function.Predicate;

public final class ChannelBlockedPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final  boolean test(Object channel) {
        return PermissionUtils.isChannelBlocked((NotificationChannel) channel);
    }
}

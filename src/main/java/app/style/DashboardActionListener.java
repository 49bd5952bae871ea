/*
 * Actions are plain strings, so the sender and the implementer must use exactly the same text.
 */
package app.style;

import android.os.Bundle;

/**
 * Receives the dashboard fragments' navigation actions ("open daily", "open inter", ...), each
 * with the extras it needs. MainDashboard.DashboardNavigator implements it.
 */
public interface DashboardActionListener {
    void onAction(String action, Bundle data);
}

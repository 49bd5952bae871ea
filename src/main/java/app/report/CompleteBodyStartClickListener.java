/*
 * Bound to one DailyWorkoutFragment at construction. Each click goes straight to the static
 * handler with no checks, so that handler decides what the click starts.
 */
package app.report;

import android.view.View;

/**
 * Forwards clicks to DailyWorkoutFragment.onCompleteBodyClick with the held fragment and the
 * clicked view.
 */
public final class CompleteBodyStartClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment fragment;

    public CompleteBodyStartClickListener(DailyWorkoutFragment dailyWorkoutFragment) {
        this.fragment = dailyWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onCompleteBodyClick(this.fragment, view);
    }
}

/*
 * Keeps the fragment passed at construction and adds no logic, so any change to what the
 * custom-workout click does belongs in the static handler.
 */
package app.report;

import android.view.View;

/**
 * Routes clicks to DailyWorkoutFragment.onCustomClick with the held fragment and the clicked view.
 */
public final class CustomWorkoutClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment fragment;

    public CustomWorkoutClickListener(DailyWorkoutFragment dailyWorkoutFragment) {
        this.fragment = dailyWorkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onCustomClick(this.fragment, view);
    }
}

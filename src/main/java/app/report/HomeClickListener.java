package app.report;

import android.view.View;

/**
 * Forwards a click to DailyWorkoutFragment.onHomeClick with the captured fragment instance.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment handler;

    public HomeClickListener(DailyWorkoutFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onHomeClick(handler, view);
    }
}

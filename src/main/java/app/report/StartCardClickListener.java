/*
 * Bound to one DailyWorkoutFragment when made. Each click goes unchanged to the static handler,
 * which holds everything the day card's click does.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click on the day card to DailyWorkoutFragment.onDailyClick with the captured fragment.
 */
public final class StartCardClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment handler;

    public StartCardClickListener(DailyWorkoutFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onDailyClick(handler, view);
    }
}

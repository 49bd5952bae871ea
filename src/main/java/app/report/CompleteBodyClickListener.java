/*
 * Routes a view click to the static DailyWorkoutFragment.onCompleteBodyClick, passing the fragment
 * captured at construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class CompleteBodyClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment handler;

    public CompleteBodyClickListener(DailyWorkoutFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onCompleteBodyClick(handler, view);
    }
}

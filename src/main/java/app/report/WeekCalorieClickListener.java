/*
 * Routes a view click to ReportFragment.dispatchWeekCalorieClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class WeekCalorieClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public WeekCalorieClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchWeekCalorieClick(handler, view);
    }
}

/*
 * Routes a view click to ReportFragment.dispatchMonthCalorieClick, passing the fragment captured
 * at construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class MonthCalorieClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public MonthCalorieClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchMonthCalorieClick(handler, view);
    }
}

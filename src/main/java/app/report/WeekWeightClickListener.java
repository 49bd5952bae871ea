/*
 * Routes a view click to ReportFragment.dispatchWeekWeightClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class WeekWeightClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public WeekWeightClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchWeekWeightClick(handler, view);
    }
}

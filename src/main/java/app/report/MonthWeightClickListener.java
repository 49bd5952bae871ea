/*
 * Routes a view click to ReportFragment.dispatchMonthWeightClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class MonthWeightClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public MonthWeightClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchMonthWeightClick(handler, view);
    }
}

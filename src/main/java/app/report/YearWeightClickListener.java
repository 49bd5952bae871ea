/*
 * Routes a view click to ReportFragment.dispatchYearWeightClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class YearWeightClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public YearWeightClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchYearWeightClick(handler, view);
    }
}

/*
 * Routes a view click to ReportFragment.dispatchAllWeightClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class AllWeightClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public AllWeightClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchAllWeightClick(handler, view);
    }
}

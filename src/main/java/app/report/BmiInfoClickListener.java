/*
 * Routes a view click to ReportFragment.dispatchBmiInfoClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class BmiInfoClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public BmiInfoClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchBmiInfoClick(handler, view);
    }
}

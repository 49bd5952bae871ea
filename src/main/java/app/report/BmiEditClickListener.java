/*
 * Routes a view click to ReportFragment.dispatchBmiEditClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class BmiEditClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public BmiEditClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchBmiEditClick(handler, view);
    }
}

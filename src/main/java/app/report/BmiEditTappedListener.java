/*
 * Routes a view click to ReportFragment.dispatchBmiEditTapped, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class BmiEditTappedListener implements View.OnClickListener {
    public final ReportFragment handler;

    public BmiEditTappedListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchBmiEditTapped(handler, view);
    }
}

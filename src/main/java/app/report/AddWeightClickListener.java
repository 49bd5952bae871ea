/*
 * Routes a view click to ReportFragment.dispatchAddWeightClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.report;

import android.view.View;

public final class AddWeightClickListener implements View.OnClickListener {
    public final ReportFragment handler;

    public AddWeightClickListener(ReportFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchAddWeightClick(handler, view);
    }
}

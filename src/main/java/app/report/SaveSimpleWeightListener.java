/*
 * Routes a view click to ReportFragment.dispatchSaveSimpleWeight, passing the fragment, the text
 * field and the dialog captured at construction, then the clicked view, in that order.
 */
package app.report;

import android.view.View;

public final class SaveSimpleWeightListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.widget.EditText input;
    public final android.app.Dialog dialog;

    public SaveSimpleWeightListener(ReportFragment handler, android.widget.EditText input, android.app.Dialog dialog) {
        this.handler = handler;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchSaveSimpleWeight(handler, input, dialog, view);
    }
}

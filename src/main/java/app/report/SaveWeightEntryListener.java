package app.report;

import android.view.View;

/**
 * Forwards a click to ReportFragment.dispatchSaveWeightEntry. The four input fields are passed in
 * constructor order, followed by the dialog. Swapping arguments when building this listener would
 * feed the wrong field to each parameter without any error.
 */
public final class SaveWeightEntryListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public final android.widget.EditText thirdInput;
    public final android.widget.EditText fourthInput;
    public final android.app.Dialog dialog;

    public SaveWeightEntryListener(ReportFragment handler, android.widget.EditText firstInput, android.widget.EditText secondInput, android.widget.EditText thirdInput, android.widget.EditText fourthInput, android.app.Dialog dialog) {
        this.handler = handler;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchSaveWeightEntry(handler, firstInput, secondInput, thirdInput, fourthInput, dialog, view);
    }
}

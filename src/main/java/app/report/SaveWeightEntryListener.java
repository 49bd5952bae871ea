/*
 * Routes a view click to ReportFragment.dispatchSaveWeightEntry. The fragment, the four text
 * fields and the dialog are captured once at construction and passed in the order the constructor
 * takes them, followed by the clicked view. The fields are final, so the listener always refers to
 * the same widgets.
 */
package app.report;

import android.view.View;

public final class SaveWeightEntryListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.widget.EditText weightInput;
    public final android.widget.EditText heightInput;
    public final android.widget.EditText feetInput;
    public final android.widget.EditText inchesInput;
    public final android.app.Dialog dialog;

    public SaveWeightEntryListener(ReportFragment handler, android.widget.EditText weightInput, android.widget.EditText heightInput, android.widget.EditText feetInput, android.widget.EditText inchesInput, android.app.Dialog dialog) {
        this.handler = handler;
        this.weightInput = weightInput;
        this.heightInput = heightInput;
        this.feetInput = feetInput;
        this.inchesInput = inchesInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchSaveWeightEntry(handler, weightInput, heightInput, feetInput, inchesInput, dialog, view);
    }
}

package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchSaveCircuit, passing the fragment and the dialog
 * captured when the listener was built.
 */
public final class CircuitDialogSelectListener implements View.OnClickListener {
    public final SettingsFragment handler;
    public final NumberPickerDialog dialog;

    public CircuitDialogSelectListener(SettingsFragment handler, NumberPickerDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchSaveCircuit(handler, dialog, view);
    }
}

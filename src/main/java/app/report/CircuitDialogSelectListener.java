package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchSaveCircuit, passing the fragment and the dialog
 * captured when the listener was built.
 */
public final class CircuitDialogSelectListener implements View.OnClickListener {
    public final SettingsFragment handler;
    public final NumberPickerDialog adManager;

    public CircuitDialogSelectListener(SettingsFragment handler, NumberPickerDialog adManager) {
        this.handler = handler;
        this.adManager = adManager;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchSaveCircuit(handler, adManager, view);
    }
}

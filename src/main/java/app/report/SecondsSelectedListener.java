package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchSaveSeconds with the fragment, the dialog and the
 * labels array. The array is stored as given, not copied.
 */
public final class SecondsSelectedListener implements View.OnClickListener {
    public final SettingsFragment handler;
    public final NumberPickerDialog dialog;
    public final String[] labels;

    public SecondsSelectedListener(SettingsFragment handler, NumberPickerDialog dialog, String[] labels) {
        this.handler = handler;
        this.dialog = dialog;
        this.labels = labels;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchSaveSeconds(handler, dialog, labels, view);
    }
}

package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchSaveSeconds with the fragment, the dialog and the
 * labels array. The array is stored as given, not copied.
 */
public final class SecondsSelectedListener implements View.OnClickListener {
    public final SettingsFragment handler;
    public final NumberPickerDialog adManager;
    public final String[] labels;

    public SecondsSelectedListener(SettingsFragment handler, NumberPickerDialog adManager, String[] labels) {
        this.handler = handler;
        this.adManager = adManager;
        this.labels = labels;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchSaveSeconds(handler, adManager, labels, view);
    }
}

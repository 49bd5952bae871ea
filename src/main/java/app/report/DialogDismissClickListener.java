package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchDismissDialog with the captured dialog. No fragment
 * is held, so it works with only the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final NumberPickerDialog adManager;

    public DialogDismissClickListener(NumberPickerDialog adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchDismissDialog(adManager, view);
    }
}

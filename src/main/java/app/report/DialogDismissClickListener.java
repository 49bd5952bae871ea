package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchDismissDialog with the captured dialog. No fragment
 * is held, so it works with only the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final NumberPickerDialog dialog;

    public DialogDismissClickListener(NumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchDismissDialog(dialog, view);
    }
}

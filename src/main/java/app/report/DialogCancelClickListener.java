package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchCloseDialog with the captured dialog; it holds no
 * fragment.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final NumberPickerDialog dialog;

    public DialogCancelClickListener(NumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchCloseDialog(dialog, view);
    }
}

package app.report;

import android.view.View;

import app.heightweight.NumberPickerDialog;

/**
 * Forwards a click to SettingsFragment.dispatchCloseDialog with the captured dialog; it holds no
 * fragment.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final NumberPickerDialog adManager;

    public DialogCancelClickListener(NumberPickerDialog adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchCloseDialog(adManager, view);
    }
}

package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchResetDataClick with the captured fragment instance.
 */
public final class ResetDataClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public ResetDataClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchResetDataClick(handler, view);
    }
}

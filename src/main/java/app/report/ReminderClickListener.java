package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchReminderClick with the captured fragment instance.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public ReminderClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchReminderClick(handler, view);
    }
}

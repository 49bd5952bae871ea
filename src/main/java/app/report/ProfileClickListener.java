package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchProfileSettingsClick with the captured fragment.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public ProfileClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchProfileSettingsClick(handler, view);
    }
}

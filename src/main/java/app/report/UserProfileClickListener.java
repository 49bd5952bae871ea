package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchUserProfileClick with the captured fragment instance.
 */
public final class UserProfileClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public UserProfileClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchUserProfileClick(handler, view);
    }
}

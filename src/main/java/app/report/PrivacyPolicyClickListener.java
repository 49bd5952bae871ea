/*
 * Adapts View.OnClickListener to a static SettingsFragment handler. The fragment is fixed when the
 * listener is made, and all behavior lives in that handler.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchPrivacyPolicyClick with the captured fragment instance.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public PrivacyPolicyClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchPrivacyPolicyClick(handler, view);
    }
}

/*
 * Fixed to one SettingsFragment at construction. The click and its view go unchanged to a static
 * handler, which holds all of the behavior.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchFeedbackClick with the captured fragment instance.
 */
public final class SettingsFeedbackClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public SettingsFeedbackClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchFeedbackClick(handler, view);
    }
}

package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchRestTimeClick with the captured fragment instance.
 */
public final class RestTimeClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public RestTimeClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchRestTimeClick(handler, view);
    }
}

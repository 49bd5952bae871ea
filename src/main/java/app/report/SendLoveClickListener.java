/*
 * Holds one SettingsFragment and forwards each click unchanged to a static handler, which alone
 * decides what the click does.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchSendLoveClick with the captured fragment instance.
 */
public final class SendLoveClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public SendLoveClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchSendLoveClick(handler, view);
    }
}

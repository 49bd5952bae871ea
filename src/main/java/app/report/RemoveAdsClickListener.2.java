package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.onRemoveAdsClick with the captured fragment instance.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public RemoveAdsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onRemoveAdsClick(handler, view);
    }
}

package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchRemoveAdsClick with the captured fragment instance.
 */
public final class AdsConsentClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public AdsConsentClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchRemoveAdsClick(handler, view);
    }
}

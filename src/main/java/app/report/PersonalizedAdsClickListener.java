package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.onPersonalizedAdsClick with the captured fragment instance.
 */
public final class PersonalizedAdsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public PersonalizedAdsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onPersonalizedAdsClick(handler, view);
    }
}

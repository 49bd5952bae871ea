/*
 * Binds one SettingsFragment to a view's click so the static handler acts on that instance; the
 * field is final, so the binding never changes.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchPersonalizedAdsClick with the captured fragment.
 */
public final class PersonalizedAdsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public PersonalizedAdsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchPersonalizedAdsClick(handler, view);
    }
}

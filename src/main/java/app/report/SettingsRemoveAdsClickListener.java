/*
 * Holds the SettingsFragment given at construction and adds no logic. Every click, with its view,
 * goes to the static handler, which alone decides what happens.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click on the remove-ads row to SettingsFragment.dispatchRemoveAdsClick, the premium
 * offer, with the captured fragment instance.
 */
public final class SettingsRemoveAdsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public SettingsRemoveAdsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchRemoveAdsClick(handler, view);
    }
}

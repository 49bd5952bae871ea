/*
 * Keeps the SettingsFragment it was built with and adds nothing of its own; the static dispatch
 * method does all the handling of the click.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchCircuitClick with the captured fragment.
 */
public final class SettingsCircuitsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public SettingsCircuitsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchCircuitClick(handler, view);
    }
}

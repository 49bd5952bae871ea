package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.onCircuitClick with the captured fragment.
 */
public final class CircuitClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public CircuitClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onCircuitClick(handler, view);
    }
}

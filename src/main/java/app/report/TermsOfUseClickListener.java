/*
 * Keeps the SettingsFragment it was given and forwards each click unchanged to a static handler,
 * where all the behavior of the click lives.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchTermsOfUseClick with the captured fragment instance.
 */
public final class TermsOfUseClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public TermsOfUseClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchTermsOfUseClick(handler, view);
    }
}

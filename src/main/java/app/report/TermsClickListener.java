package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchTermsOfUseClick with the captured fragment.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public TermsClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchTermsOfUseClick(handler, view);
    }
}

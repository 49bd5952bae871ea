package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.onFeedbackClick with the captured fragment instance.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public FeedbackClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.onFeedbackClick(handler, view);
    }
}

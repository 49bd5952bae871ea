/*
 * A one-line adapter from View.OnClickListener to a static handler. The fragment is fixed at
 * construction, and the click is not checked here.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to DailyWorkoutFragment.onPremiumClick with the captured fragment instance.
 */
public final class PremiumIconClickListener implements View.OnClickListener {
    public final DailyWorkoutFragment handler;

    public PremiumIconClickListener(DailyWorkoutFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        DailyWorkoutFragment.onPremiumClick(handler, view);
    }
}

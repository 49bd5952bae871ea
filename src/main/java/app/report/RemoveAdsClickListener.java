package app.report;

import android.view.View;

/**
 * Forwards clicks to ReportFragment.dispatchAllCalorieClick with the clicked view.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public RemoveAdsClickListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchAllCalorieClick(this.fragment, view);
    }
}

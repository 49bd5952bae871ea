/*
 * Holds one ReportFragment for its lifetime and passes it, with the view, to a static method
 * without checks; all click handling lives there.
 */
package app.report;

import android.view.View;

/**
 * Forwards clicks to ReportFragment.dispatchAllCalorieClick with the clicked view.
 */
public final class AllCalorieClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public AllCalorieClickListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchAllCalorieClick(this.fragment, view);
    }
}

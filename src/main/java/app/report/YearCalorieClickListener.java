/*
 * Forwards each click, along with its view, to ReportFragment.dispatchYearCalorieClick for the
 * fragment fixed at construction.
 */
package app.report;

import android.view.View;

public final class YearCalorieClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public YearCalorieClickListener(ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchYearCalorieClick(this.fragment, view);
    }
}

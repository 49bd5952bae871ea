package app.report;

import android.view.View;

/**
 * Forwards a click to ReportFragment.dispatchOnLbsUnitTapped. The edit text, title and subtitle
 * views are captured at construction and passed in that order.
 */
public final class LbsUnitClickListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.widget.EditText editText;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public LbsUnitClickListener(ReportFragment handler, android.widget.EditText editText, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        this.handler = handler;
        this.editText = editText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchOnLbsUnitTapped(handler, editText, titleView, subtitleView, view);
    }
}

package app.report;

import android.view.View;

/**
 * Forwards a click to ReportFragment.dispatchOnLbsUnitTapped. The weight field and the kg and lbs
 * views are captured at construction and passed in that order.
 */
public final class LbsUnitClickListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.widget.EditText editText;
    public final android.widget.TextView kgView;
    public final android.widget.TextView lbsView;

    public LbsUnitClickListener(ReportFragment handler, android.widget.EditText editText, android.widget.TextView kgView, android.widget.TextView lbsView) {
        this.handler = handler;
        this.editText = editText;
        this.kgView = kgView;
        this.lbsView = lbsView;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchOnLbsUnitTapped(handler, editText, kgView, lbsView, view);
    }
}

/*
 * Routes a view click to ReportFragment.dispatchCloseDialogAndReloadAll with the fragment and
 * dialog captured at construction, plus the clicked view; both are final, so they never change.
 */
package app.report;

import android.view.View;

public final class CloseDialogReloadAllListener implements View.OnClickListener {
    public final ReportFragment handler;
    public final android.app.Dialog dialog;

    public CloseDialogReloadAllListener(ReportFragment handler, android.app.Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReportFragment.dispatchCloseDialogAndReloadAll(handler, dialog, view);
    }
}

/*
 * Passes the view holder a row's tap belongs to, rather than a position, so FocusAdapter resolves
 * the item only when clicked.
 */
package app.ui.list;

import android.view.View;

/** Forwards a click on a focus item to its adapter. */
public final class FocusClickListener implements View.OnClickListener {
    private final FocusAdapter focusAdapter;
    private final FocusAdapter.FocusViewHolder holder;
    public FocusClickListener(FocusAdapter focusAdapter, FocusAdapter.FocusViewHolder holder) {
        this.focusAdapter = focusAdapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        // Goes through the static handleClick because the adapter's notifyItemClicked is private.
        FocusAdapter.handleClick(focusAdapter, holder, view);
    }
}

/*
 * Binds one SettingsFragment to a view's click so the static handler acts on that instance; the
 * field is final, so the binding never changes.
 */
package app.report;

import android.view.View;

/**
 * Forwards a click to SettingsFragment.dispatchCustomerSupportClick with the captured fragment.
 */
public final class CustomerSupportClickListener implements View.OnClickListener {
    public final SettingsFragment handler;

    public CustomerSupportClickListener(SettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment.dispatchCustomerSupportClick(handler, view);
    }
}

package com.telriro.premiumhelper

/**
 * Starts Testy configuration.
 */
internal fun PremiumHelper.runTestyConfigStep() {
    // Not suspending; the step ends once startTestyConfig returns.
    startTestyConfig()
}

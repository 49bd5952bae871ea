package com.telriro.premiumhelper

/**
 * Logs init timings.
 */
internal fun PremiumHelper.runInitTimings() {
    // Not a suspend function, so this step never suspends its caller.
    logInitTimings()
}

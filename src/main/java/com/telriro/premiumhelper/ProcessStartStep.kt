package com.telriro.premiumhelper

/**
 * Notifies lifecycle of process start.
 */
internal suspend fun PremiumHelper.runProcessStartStep() {
    // Forwards to appLifecycle; this step adds no checks of its own.
    appLifecycle.onProcessStart()
}

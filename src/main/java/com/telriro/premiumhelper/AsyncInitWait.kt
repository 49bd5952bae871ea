package com.telriro.premiumhelper

import timber.log.Timber
import config.Configuration

/**
 * Waits for ad manager initialization when [Configuration.ASYNC_AD_INIT] is false.
 */
internal suspend fun PremiumHelper.waitForAsyncInit() {
    // With async init on, this returns at once without waiting on ads.
    if (!configuration.getBoolean(Configuration.ASYNC_AD_INIT)) {
        Timber.tag("STARTUP_LOGS").d("AdManager async init disabled. Waiting for initialization to complete")
        adManager.waitForInit()
    }
}

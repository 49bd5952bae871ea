package com.telriro.premiumhelper

import bl.a_2
import config.Configuration

/**
 * Waits for ad manager initialization when [Configuration.ASYNC_AD_INIT] is false.
 */
internal suspend fun PremiumHelper.waitForAsyncInit() {
    // With async init on, this returns at once without waiting on ads.
    if (!configuration.getBoolean(Configuration.ASYNC_AD_INIT)) {
        a_2.h("STARTUP_LOGS").a("AdManager async init disabled. Waiting for initialization to complete")
        adManager.waitForInit()
    }
}

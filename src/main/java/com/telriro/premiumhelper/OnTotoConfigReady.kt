/*
 * Handles a finished TOTO config load by recording its end in the startup tracker, telling the
 * config manager, and saving the current time in milliseconds.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

/** Callback for when TOTO config load completes. */
internal fun PremiumHelper.onTotoConfigReady(result: Any) {
    StartupPerformanceTracker.getInstance().onTotoConfigFinished()
    totoConfigManager.onConfigLoaded()
    preferences.putLong("toto_get_config_timestamp", System.currentTimeMillis())
}

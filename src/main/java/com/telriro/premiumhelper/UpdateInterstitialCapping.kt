/*
 * Resets both the interstitial limiter and timer, saves the current time only when capping is
 * global, then notifies the optional callback.
 */
package com.telriro.premiumhelper

import android.app.Activity
import ads.InterstitialCallback

import config.Configuration

/** Resets interstitial capping and, for global capping, stores the capping timestamp. */
internal fun PremiumHelper.updateInterstitialCapping(activity: Activity, callback: InterstitialCallback?) {
    logger.log("Update interstitial capping time")
    interstitialLimiter.reset()
    interstitialTimer.reset()

    // Other capping types save no timestamp and rely only on the two resets above.
    if (configuration.get(Configuration.INTERSTITIAL_CAPPING_TYPE) == Configuration.CappingType.GLOBAL) {
        preferences.putLong("interstitial_capping_timestamp", System.currentTimeMillis())
    }
    // A null callback is skipped.
    callback?.onComplete()
}

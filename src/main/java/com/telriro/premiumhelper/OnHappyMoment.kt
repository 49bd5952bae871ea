package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.delay

/**
 * Waits for a delay, then shows the rate dialog.
 */
internal suspend fun PremiumHelper.onHappyMoment(
    delayMillis: Int,
    activity: AppCompatActivity,
    requestCode: Int,
    callback: () -> Unit
) {
    // Cancelling the coroutine here means the dialog never shows; zero or negative skips waiting.
    delay(delayMillis.toLong())
    rateHelper.showRateDialog(activity, requestCode, callback)
}

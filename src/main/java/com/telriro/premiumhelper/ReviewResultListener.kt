package com.telriro.premiumhelper

import android.app.Activity

import rate.RateHelper

/**
 * Listener for when the rate flow completes.
 * Finishes the activity after the in-app review, or otherwise when the exit ad call returns true.
 */
internal class ReviewResultListener(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, rated: Boolean) {
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
        } else if (helper.adManager.showExitAd(activity))
            activity.finish()
    }
}

package com.telriro.premiumhelper

import config.Configuration
import util.ReviewFlow

/**
 * Listener for review flow completion.
 * Loads AppLovin ad if that's the current network.
 */
internal class ReviewFlowListener(
    private val helper: PremiumHelper
) : ReviewFlow.Listener {
    override fun onReviewFlowFinished() {
        // Only the AppLovin network gets an ad load here; other networks do nothing.
        if (helper.adManager.currentNetwork == Configuration.AdNetwork.APPLOVIN) {
            helper.adManager.loadApplovinAd()
        }
    }
}

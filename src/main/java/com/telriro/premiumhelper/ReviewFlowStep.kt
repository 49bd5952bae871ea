package com.telriro.premiumhelper

import util.ReviewFlow

/**
 * Creates the review flow if ads are enabled and ad manager is ready, and keeps it on the helper.
 */
internal suspend fun PremiumHelper.runReviewFlow() {
    // If either check fails, the existing reviewFlow value stays unchanged.
    if (isAdsEnabled && adManager.isReady()) {
        val reviewFlow = ReviewFlow(appContext)
        reviewFlow.setListener(ReviewFlowListener(this))
        this.reviewFlow = reviewFlow
    }
}

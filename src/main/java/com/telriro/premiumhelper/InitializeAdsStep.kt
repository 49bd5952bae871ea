package com.telriro.premiumhelper

/**
 * Initializes ad-related components.
 */
internal suspend fun PremiumHelper.initializeAdsStep() {
    // This step finishes only once initializeAds returns.
    initializeAds()
}

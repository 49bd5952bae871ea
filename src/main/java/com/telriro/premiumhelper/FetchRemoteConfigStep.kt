package com.telriro.premiumhelper

/**
 * Fetches remote config.
 */
internal suspend fun PremiumHelper.fetchRemoteConfigStep() {
    // Any result from fetchRemoteConfig is dropped; this step returns Unit.
    fetchRemoteConfig()
}

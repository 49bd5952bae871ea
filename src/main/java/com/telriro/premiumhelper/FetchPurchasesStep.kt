package com.telriro.premiumhelper

/**
 * Fetches current purchases.
 */
internal suspend fun PremiumHelper.fetchPurchasesStep() {
    // Returns only after fetchPurchases returns; any result it gives is dropped.
    fetchPurchases()
}

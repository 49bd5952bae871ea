package com.telriro.premiumhelper

/**
 * TOTO configuration task.
 *
 * @return the result of the TOTO config fetch
 */
internal suspend fun PremiumHelper.totoConfigTask(): Boolean {
    // Passes the fetch result through unchanged for the caller to check.
    return fetchTotoConfig()
}

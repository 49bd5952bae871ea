package com.telriro.premiumhelper

import ads.ContestHelper

import timber.log.Timber

/** Logs completion of the contest flow and runs the optional callback. */
internal fun logContestResult(
    it: ContestHelper.ContestResult,
    onContestComplete: (() -> Unit)?,
) {
    Timber.d("On contest done. Code: " + it.code + " Message: " + it.message)
    // The callback is optional; null skips it after logging.
    onContestComplete?.invoke()
}

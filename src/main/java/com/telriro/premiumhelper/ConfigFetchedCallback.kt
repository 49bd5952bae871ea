package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

import util.TaskResult
import kotlin.jvm.internal.Ref

/** Callback for a failed TOTO config fetch; clears the pending flag. */
internal fun onConfigFetched(result: TaskResult.Failure, pending: Ref.BooleanRef) {
    StartupPerformanceTracker.getInstance().onTotoConfigFinished()
    // Cleared after the tracker is told the fetch finished, even on failure.
    pending.element = false
}

package com.jallelor.sdk.flow

import android.util.Size

/**
 * Holds no state, so one instance can serve every size change.
 */
internal class SizeChangeHandler {
    // Nothing to do; only completes the combined flow step.
    suspend operator fun invoke(unit: Unit, size: Size) {
    }
}

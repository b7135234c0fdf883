// Stand-in for the identity-verification SDK (KYC SDK): hints an extraction client gives the user while capturing.
package com.ixrerex.core.extraction

object ExtractionUpdateState {
    const val centerId = 100
    const val moveCloser = 101
    const val tooClose = 102
    const val holdStraight = 103
    const val holdStill = 104
}

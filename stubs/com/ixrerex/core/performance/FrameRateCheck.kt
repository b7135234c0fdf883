// Stand-in for the identity-verification SDK (KYC SDK): the frame-rate watchdog: fails once the rate was below the threshold violationLimit times.
package com.ixrerex.core.performance

class FrameRateCheck(private val threshold: Int, private val violationLimit: Int) {
    private var violations = 0

    /** False once [violationLimit] samples fell below [threshold] frames per second. */
    @Synchronized
    fun checkFrameRate(averageFps: Int): Boolean {
        if (averageFps < threshold) violations++
        return violations < violationLimit
    }
}

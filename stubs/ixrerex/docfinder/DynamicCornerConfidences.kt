// Stand-in for the identity-verification SDK (KYC SDK, document finder): how steady the detected corners are: the mean distance each corner
// moved since the previous detection (0 for the first one after a reset).
package ixrerex.docfinder

class DynamicCornerConfidences {
    private var previous: DetectionResult? = null

    @Synchronized
    fun confidence(detection: DetectionResult): Float {
        val last = previous
        previous = detection
        if (last == null) return 0f
        return detection.points().zip(last.points()).map { (a, b) -> angle(a, b) }.average().toFloat()
    }
}

// Stand-in for the identity-verification SDK (KYC SDK, document finder): frame rates measured over a capture.
package ixrerex.docfinder

data class FramePerformance(val averageFps: Double = 0.0, val minFps: Int = 0, val maxFps: Int = 0)

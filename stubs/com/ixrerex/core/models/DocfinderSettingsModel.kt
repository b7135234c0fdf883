// Stand-in for the identity-verification SDK (KYC SDK): settings of the document finder (frame-rate watchdog, model start-up timeout).
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel

class DocfinderSettingsModel(
    val frameRateThreshold: Int = 10,
    val violationLimit: Int = 3,
    val samplingTimeInMs: Long = 1000L,
    val modelInitTimeoutInMs: Long = 5000L,
) : StaticModel

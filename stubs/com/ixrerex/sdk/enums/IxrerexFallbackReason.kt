// Stand-in for the identity-verification SDK (KYC SDK): why an automatic capture fell back to manual capture.
package com.ixrerex.sdk.enums

enum class IxrerexFallbackReason {
    LOW_PERFORMANCE,
}

// Stand-in for the identity-verification SDK (KYC SDK): steps a scan part reports.
package com.ixrerex.sdk.enums

enum class IxrerexScanStep {
    STARTED,
    CAN_FINISH,
}

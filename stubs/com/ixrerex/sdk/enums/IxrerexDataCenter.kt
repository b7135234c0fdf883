// Stand-in for the identity-verification SDK (KYC SDK): the region whose servers handle a verification.
package com.ixrerex.sdk.enums

enum class IxrerexDataCenter {
    US,
    EU,
    SG,
}

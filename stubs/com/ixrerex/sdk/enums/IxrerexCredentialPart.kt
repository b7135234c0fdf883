// Stand-in for the identity-verification SDK (KYC SDK): the parts of a credential, in scan order.
package com.ixrerex.sdk.enums

enum class IxrerexCredentialPart {
    FRONT,
    BACK,
    FACE,
}

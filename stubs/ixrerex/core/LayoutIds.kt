// Stand-in for the identity-verification SDK (KYC SDK): face capture layouts an account can allow.
package ixrerex.core

enum class LayoutIds {
    JALLELOR_STANDARD,
    JALLELOR_PREMIUM,
    IXREREX_LIVENESS,
}

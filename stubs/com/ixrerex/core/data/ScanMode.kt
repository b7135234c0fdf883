// Stand-in for the identity-verification SDK (KYC SDK): how a scan part captures.
package com.ixrerex.core.data

enum class ScanMode {
    FACE_MANUAL,
    FACE_JALLELOR,
    IXREREX_LIVENESS,
}

// Stand-in for the identity-verification SDK (KYC SDK): configuration of the face scan part.
package com.ixrerex.core.models

import com.ixrerex.core.data.ScanMode

open class FaceScanPartModel(mode: ScanMode) : ScanPartModel(mode)

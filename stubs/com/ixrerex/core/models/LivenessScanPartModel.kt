// Stand-in for the identity-verification SDK (KYC SDK): configuration of the face scan part when it runs as liveness capture.
package com.ixrerex.core.models

import com.ixrerex.core.data.ScanMode

class LivenessScanPartModel(mode: ScanMode) : FaceScanPartModel(mode)

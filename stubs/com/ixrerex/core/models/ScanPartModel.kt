// Stand-in for the identity-verification SDK (KYC SDK): configuration of one scan part.
package com.ixrerex.core.models

import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.model.StaticModel

open class ScanPartModel(var mode: ScanMode) : StaticModel

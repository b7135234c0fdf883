// Stand-in for the identity-verification SDK (KYC SDK): which automatic extraction the session may use.
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel

class ExtractionModeModel : StaticModel {
    var isDocFinderEnabled: Boolean = true
}

// Stand-in for the identity-verification SDK (KYC SDK): the scan parts of one credential, in part order, and the part being scanned.
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.util.TreeMap

open class CredentialDataModel : StaticModel {
    val scanParts: TreeMap<IxrerexCredentialPart, ScanPartModel> = TreeMap()
    var activePart: IxrerexCredentialPart? = null
}

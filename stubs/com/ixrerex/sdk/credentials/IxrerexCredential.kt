// Stand-in for the identity-verification SDK (KYC SDK): a credential to verify, made of scan parts.
package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.scanpart.IxrerexScanPart

abstract class IxrerexCredential(val controller: Controller, val data: CredentialDataModel) {

    var activeScanPart: IxrerexScanPart? = null

    abstract val isConfigured: Boolean

    abstract fun initScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): IxrerexScanPart

    /** Starts the credential afresh: no part is active. */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun start() {
        data.activePart = null
        activeScanPart = null
    }
}

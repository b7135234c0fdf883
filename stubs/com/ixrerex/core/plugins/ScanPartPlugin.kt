// Stand-in for the identity-verification SDK (KYC SDK): a plugin that brings its own scan part.
package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

interface ScanPartPlugin : Plugin {
    fun isUsable(controller: Controller): Boolean

    fun getScanPart(
        controller: Controller,
        credential: IxrerexCredential,
        scanPartModel: ScanPartModel,
        scanPartInterface: IxrerexScanPartInterface,
    ): ScanPart
}

// Stand-in for the identity-verification SDK (KYC SDK): one scan part of a credential, reporting to the screen that started it.
package com.ixrerex.core.scanpart

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

abstract class ScanPart(
    val controller: Controller,
    val credential: IxrerexCredential,
    val scanPartModel: ScanPartModel,
    val scanPartInterface: IxrerexScanPartInterface,
)

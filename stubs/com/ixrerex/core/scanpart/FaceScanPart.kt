// Stand-in for the identity-verification SDK (KYC SDK): the face scan part with manual capture.
package com.ixrerex.core.scanpart

import com.ixrerex.core.Controller
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

class FaceScanPart(
    controller: Controller,
    credential: IxrerexCredential,
    model: FaceScanPartModel,
    scanPartInterface: IxrerexScanPartInterface,
) : ScanPart(controller, credential, model, scanPartInterface)

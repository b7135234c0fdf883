package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.plugins.ScanPartPlugin
import com.ixrerex.core.scanpart.FaceScanPart
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import ixrerex.core.CredentialFaceDataModel
import ixrerex.core.LayoutIds
import ixrerex.core.PluginIds

/**
 * Class representing credentials for a face verification.
 */
class IxrerexFaceCredential internal constructor(controller: Controller, credentialDataModel: CredentialFaceDataModel) : IxrerexCredential(controller, credentialDataModel) {

    /**
     * Init a IxrerexScanPart with the given `scanPartInterface`.
     * Chooses configured face scan part (JALLELOR or LIVENESS), or fallback
     * to FACE_MANUAL if not configured
     *
     * @param scanPartInterface interface reference to the initiating view  (eg. a `Fragment` or `Activity`)
     * @return the IxrerexScanPart which is the handle for the initiated ScanPartPlugin
     */
    @Synchronized
    @Throws(IllegalArgumentException::class)
    override fun initScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): IxrerexScanPart {
        // Parts not present in scanParts are rejected with IllegalArgumentException.
        require(data.scanParts.containsKey(credentialPart)) { "$credentialPart not found" }
                val jallelor = controller.pluginRegistry.getPlugin(PluginIds.FACE_JALLELOR) as ScanPartPlugin?
        val liveness = controller.pluginRegistry.getPlugin(PluginIds.IXREREX_LIVENESS) as ScanPartPlugin?
        val model = data.scanParts[credentialPart] as FaceScanPartModel
        // Branch order sets priority: jalleLor wins when usable and allowed, then liveness, and
        // manual capture is the fallback when neither plugin qualifies.
        val scanPart: ScanPart = when {
            // an empty or missing list of layout ids allows every layout
            jallelor != null && jallelor.isUsable(controller) && (data as CredentialFaceDataModel).sdkLayoutIds.let { ids ->
                ids.isNullOrEmpty() || arrayOf(LayoutIds.JALLELOR_STANDARD, LayoutIds.JALLELOR_PREMIUM).any { ids.contains(it) }
            } -> {
                model.mode = ScanMode.FACE_JALLELOR
                jallelor.getScanPart(controller, this, model, scanPartInterface)
            }
            liveness != null && liveness.isUsable(controller) && (data as CredentialFaceDataModel).sdkLayoutIds.let { ids ->
                ids.isNullOrEmpty() || ids.contains(LayoutIds.IXREREX_LIVENESS)
            } -> {
                // The stored model is swapped for a liveness model only once, so a later call for
                // the same part reuses the existing liveness model.
                if (data.scanParts.get(credentialPart) !is LivenessScanPartModel) {
                    data.scanParts[credentialPart] = LivenessScanPartModel(ScanMode.IXREREX_LIVENESS)
                }
                // This is read from the map again because the line above may have replaced the
                // entry that `model` still refers to.
                val livenessModel = data.scanParts.get(credentialPart) as LivenessScanPartModel
                liveness.getScanPart(controller, this, livenessModel, scanPartInterface)
            }
            else -> {
                model.mode = ScanMode.FACE_MANUAL
                FaceScanPart(controller, this, model, scanPartInterface)
            }
        }
        val part = IxrerexScanPart(scanPart)
        // The active part is recorded only after the scan part was built, so an exception while
        // building leaves the previous active part in place.
        data.activePart = credentialPart
        activeScanPart = part
        return part
    }

    /**
     * Init a IxrerexScanPart for the first credential part of this credential.
     */
    @Synchronized
    fun initScanPart(scanPartInterface: IxrerexScanPartInterface): IxrerexScanPart =
        initScanPart(data.scanParts.firstKey(), scanPartInterface)

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun start(){
        super.start()
        // This runs after super.start() and replaces any earlier FACE model, including a liveness
        // one, with a fresh manual model.
        data.scanParts[IxrerexCredentialPart.FACE] = FaceScanPartModel(ScanMode.FACE_MANUAL)
    }

    override val isConfigured: Boolean = true

}

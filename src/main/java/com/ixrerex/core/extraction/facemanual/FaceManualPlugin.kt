/*
 * Plugs manual face extraction into the plugin contract by reporting a fixed version, building a
 * FaceManualClient and pairing it with a BaseLivenessOverlay.
 */
package com.ixrerex.core.extraction.facemanual

import androidx.annotation.Keep
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.overlay.BaseLivenessOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
class FaceManualPlugin : ExtractionPlugin {
    override val version: String = "4.9.0 (1)"

    override fun getExtractionClient(controller: Controller): ExtractionClient {
        // Each call builds a new client from the controller's context rather than reusing one.
        return FaceManualClient(controller.context)
    }

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return BaseLivenessOverlay(mobileContext)
    }
}

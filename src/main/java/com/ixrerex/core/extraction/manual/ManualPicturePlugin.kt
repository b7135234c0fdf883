/*
 * Plugs manual picture capture into the extraction plugin system by reporting a fixed version,
 * building a ManualPictureClient from the controller's context and supplying a JVisionOverlay with
 * center crop switched on.
 */
package com.ixrerex.core.extraction.manual

import androidx.annotation.Keep

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.overlay.JVisionOverlay
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
class ManualPicturePlugin : ExtractionPlugin {
    override val version: String = "4.9.0 (1)"

    override fun getExtractionClient(controller: Controller): ExtractionClient = ManualPictureClient(controller.context)

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return JVisionOverlay(mobileContext).apply {
            useCenterCrop = true
        }
    }
}

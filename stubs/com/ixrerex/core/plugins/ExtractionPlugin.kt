// Stand-in for the identity-verification SDK (KYC SDK): a plugin that extracts data from camera frames and draws over the preview.
package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.overlay.Overlay

interface ExtractionPlugin : Plugin {
    fun getExtractionClient(controller: Controller): ExtractionClient

    fun getOverlay(mobileContext: MobileContext): Overlay
}

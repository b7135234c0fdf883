// Stand-in for the identity-verification SDK (KYC SDK): the client of manual face capture: keeps the latest preview frame for the picture the user takes.
package com.ixrerex.core.extraction.facemanual

import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.core.MobileContext
import com.ixrerex.core.extraction.ExtractionClient

class FaceManualClient(context: MobileContext) : ExtractionClient(context) {
    @Volatile
    var latestFrame: Frame? = null
        private set

    override fun process(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect) {
        latestFrame = frame
    }
}

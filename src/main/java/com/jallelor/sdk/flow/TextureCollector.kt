/*
 * Handles each preview SurfaceTexture emitted by a flow for a CameraSession. A non-null texture is
 * stored and then applied as the preview, and null stops the session.
 */
package com.jallelor.sdk.flow

import android.graphics.SurfaceTexture
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TextureCollector(
    private val scope: CoroutineScope,
    private val outer: CameraSession
) : FlowCollector<SurfaceTexture?> {

    override suspend fun emit(value: SurfaceTexture?) {
        CoroutineUtils.checkScope(scope)
        if (value != null) {
            // The scope is checked once for every value and again here before storing, so a
            // non-null texture gets two checks.
            CoroutineUtils.checkScope(scope)
            outer.storeTexture(value)
            outer.applyPreviewTexture(value)
        } else {
            // A null texture means the preview surface is gone
            outer.stop()
        }
    }
}

/*
 * Routes face feature handling to the owning FaceStream through its awaitFlow call.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.face.model.FaceFeature

internal class FaceFeatureCollector(
    private val owner: FaceStream
) {

    suspend fun handleFeature(feature: FaceFeature?) {
        FaceStream.awaitFlow(owner, "faceFeatureFlow")
    }
}

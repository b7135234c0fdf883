/*
 * Stores a string in the manager's lighting-detector setting slot, then calls setDebugSetting with
 * its key.
 */
package com.jallelor.sdk.flow

internal class LightingDebugSetter(private val manager: FaceStream) {
    suspend fun setLightingDebug(s: String) {
        // The slot index is the enum ordinal, so reordering LightingSetting changes which slot
        // receives the string.
        manager.lightingSettings[LightingSetting.LIGHTING_DETECTOR.ordinal] = s
        manager.setDebugSetting("lightingDetectorDebug")
    }
}

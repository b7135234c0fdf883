/*
 * Implements SessionState with one CallbackConfig for FrameData, built with its no-argument
 * constructor and returned as the same instance on every read of frameHolder.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.CallbackConfig
import com.jallelor.sdk.model.FrameData
import com.jallelor.sdk.state.SessionState

class SessionStateProvider internal constructor(): SessionState {

    private val frameDataHolder: CallbackConfig<FrameData> = CallbackConfig()

    override val frameHolder: CallbackConfig<FrameData>
        get() = frameDataHolder
}

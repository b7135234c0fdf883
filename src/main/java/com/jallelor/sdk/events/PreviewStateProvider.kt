/*
 * Implements PreviewState with a single CallbackConfig built around a new ByteSink, created once
 * and returned on every read of previewHolder.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.ByteSink
import com.jallelor.sdk.model.CallbackConfig
import com.jallelor.sdk.state.PreviewState

class PreviewStateProvider internal constructor(): PreviewState {
    private val holder = CallbackConfig(ByteSink())

    override val previewHolder: CallbackConfig<ByteSink>
        get() = holder
}

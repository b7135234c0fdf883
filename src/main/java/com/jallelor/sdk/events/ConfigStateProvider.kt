/*
 * Implements ConfigState by keeping one MutableStateFlow seeded with LongWrapper.initial() and one
 * ConfigSource, each returned as the same instance on every read.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.ConfigSource
import com.jallelor.sdk.state.ConfigState
import com.jallelor.sdk.utils.LongWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class ConfigStateProvider internal constructor(): ConfigState {
    private val stateFlow = MutableStateFlow(LongWrapper.initial())

    /**
     * A separate instance from the ConfigSource that AppStateProvider creates, so nothing here
     * links the two.
     */
    private val sizeSource: ConfigSource = ConfigSource()


    override val sizeHolder: ConfigSource
        get() = sizeSource

    override val configUiState: MutableStateFlow<LongWrapper>
        get() = stateFlow
}

/*
 * Implements ResultState with one MutableStateFlow seeded by LongWrapper.initial(), created once
 * per provider and returned as the same flow on every read of uiState.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.state.ResultState
import com.jallelor.sdk.utils.LongWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class ResultStateProvider internal constructor(): ResultState {
    private val stateFlow = MutableStateFlow(LongWrapper.initial())

    override val uiState: MutableStateFlow<LongWrapper>
        get() = stateFlow
}

/*
 * Implements AppState by building two MutableStateFlow values seeded with LongWrapper.initial(),
 * plus a ConfigSource, a ConfigHolder and a ResultHolder, once per instance. Each getter returns
 * its same object on every read, so callers share state through those objects, and only code in
 * the same module can construct the provider.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.ConfigHolder
import com.jallelor.sdk.model.ConfigSource
import com.jallelor.sdk.model.ResultHolder
import com.jallelor.sdk.state.AppState
import com.jallelor.sdk.utils.LongWrapper
import kotlinx.coroutines.flow.MutableStateFlow

class AppStateProvider internal constructor(): AppState {

    private val primaryState = MutableStateFlow(LongWrapper.initial())

    private val secondaryState = MutableStateFlow(LongWrapper.initial())

    private val sizeSource = ConfigSource()

    private val config = ConfigHolder()

    private val result = ResultHolder()

    /**
     * appUiState reads secondaryState and sessionUiState reads primaryState; the two flows are
     * separate, so a value set on one never reaches the other.
     */
    override val appUiState: MutableStateFlow<LongWrapper>
        get() = secondaryState

    override val sessionUiState: MutableStateFlow<LongWrapper>
        get() = primaryState

    override val sizeHolderState: ConfigSource
        get() = sizeSource

    override val configHolder: ConfigHolder
        get() = config

    override val resultHolder: ResultHolder
        get() = result
}

/*
 * Provides a zero-argument factory object for session flow stores; invoke delegates to
 * createStore, so both entry points produce identical fresh stores.
 */
package com.jallelor.sdk.session

import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.flow.SessionFlowStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates a new [SessionFlowStore] whose state starts at [JalleLorState.Connecting].
 */
internal object SessionFlowStoreLambda : () -> SessionFlowStore {

    override fun invoke():SessionFlowStore {
        val obj = createStore()
        return obj
    }

    fun createStore(): SessionFlowStore {
        // Each call allocates its own MutableStateFlow, so separate stores never share state.
        return SessionFlowStore(
            MutableStateFlow<JalleLorState>(
                JalleLorState.Connecting
            )
        )
    }

}

/*
 * Each emitted Unit value suspends its emitter until the owner's awaitEmit returns.
 */
package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector

class FrameCollector(private val owner: FrameProcessor) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.awaitEmit()
    }
}

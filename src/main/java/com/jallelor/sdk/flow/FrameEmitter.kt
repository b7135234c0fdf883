/*
 * Forwards one ChunkFrame to the owner's resultFlow; emit is a suspend function, so it must be
 * called from a coroutine.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.frame.ChunkFrame

internal class FrameEmitter(private val owner: FrameProcessor, private val event: ChunkFrame) {
   suspend fun emit() {
      owner.resultFlow.emit(event)
   }
}

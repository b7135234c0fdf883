package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CollectLambda(
    private val flow: MutableSharedFlow<FaceFrame>,
    private val state: CaptureSession2,
    private val enabled: Boolean
) {
    suspend fun invokeSuspend() {
        // A shared flow's collect never completes normally, so this suspends until the calling
        // coroutine is cancelled.
        flow.collect(StateCollector(state, enabled))
    }

    private class StateCollector(
        private val state: CaptureSession2,
        private val enabled: Boolean
    ) : FlowCollector<FaceFrame> {


        override suspend fun emit(value: FaceFrame) {
            // Capture best score and number of attempts
            state.bestScore = value.sequence
            // Example: lastFrameId 10 and sequence 7 give 3 attempts.
            state.attempts.set(state.lastFrameId.get() - state.bestScore)

            // On the final path only frames inside the timed window are tracked (enabled, target
            // index reached, deadline not passed); the others are frozen
            val freezeFrame = state.pathIndex == state.targetFrames
                    && !(value.index >= state.targetFrames
                    && state.deadlineNanos >= System.nanoTime() && enabled)
            when {
                // A score of 1 is dispatched even when the frame is frozen, since this branch is
                // checked first.
                value.score == 1 -> CaptureSession2.dispatchFrame(state, value)
                !freezeFrame -> CaptureSession2.triggerFrame(
                    state,
                    value
                )
                else -> Unit
            }
        }
    }
}

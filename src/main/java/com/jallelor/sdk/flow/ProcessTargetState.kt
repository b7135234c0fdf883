package com.jallelor.sdk.flow

// Hands the pending target state to the matching handler; a null state does nothing.
internal suspend fun processTargetState(transitionTypes: TransitionTypes, state: TargetState?) {
    // Only the first matching branch runs, so a state that is several of these types goes to the
    // earliest one listed.
    when (state) {
        is TargetStateFrame -> transitionTypes.processCameraFrame(state.cameraFrame())
        is TargetStateProcessFrame -> transitionTypes.processFrame(state.frame())
        is TargetStateFeedback -> transitionTypes.processFeedback(state.feedback())
        is TargetStateWait -> transitionTypes.awaitNext()
        is TargetStateEvent -> transitionTypes.processEvent(state.event())
        null -> {}
    }
}

/*
 * Maps the FrameSink lifecycle onto the parent's channels: start signals the start handler, each
 * frame emits two counts to their flows, and stop halts one controller and pauses the other.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.preview.FrameSink
import com.jallelor.sdk.utils.LongWrapper

class EventFlowCollector internal constructor(
    private val parent: FrameSource
) : FrameSink {

    override fun start() {
        parent.caseInfo.channels().startHandler().onStart()
    }

    override suspend fun processFrame(
        numNormal: LongWrapper,
        numDegraded: LongWrapper
    ) {
        // Emit each value to its shared flow, normal first
        parent.caseInfo.channels().normalFlow().emit(numNormal)
        parent.caseInfo.channels().degradedFlow().emit(numDegraded)
    }

    override fun stop() {
        parent.caseInfo.channels().primaryController().halt()
        parent.caseInfo.channels().secondaryController().pause()
    }

    /**
     * Only the secondary controller gets a release call; the primary controller is only halted in
     * stop.
     */
    override fun release() {
        parent.caseInfo.channels().secondaryController().release()
    }
}

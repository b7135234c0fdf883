/*
 * Forwards every reported frame unchanged to the frame dispatcher, looked up through the parent's
 * caseInfo on each call.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.model.FrameData
import com.jallelor.sdk.preview.ProgressReporter

class EventDispatcher internal constructor(
    private val parent: FrameSource
) : ProgressReporter {

    override fun dispatch(frameData: FrameData) {
        parent.caseInfo.dispatchers().frameDispatcher().dispatch(frameData)
    }
}

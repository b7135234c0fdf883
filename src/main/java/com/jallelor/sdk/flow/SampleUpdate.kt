/*
 * Turns one sample into a ProgressUpdated event for the state machine, after recording both
 * sources' current values in the progress tracker.
 */
package com.jallelor.sdk.flow

import androidx.core.content.ContextCompat
import com.jallelor.sdk.flow.TransitionTypes.Event
import com.jallelor.sdk.model.Sample

internal class SampleUpdate(
    private val presenter: TransitionTypes,
    private val sample: Sample?,
    private val frameCount: Int,
    private val startTime: Int,
) {
    suspend operator fun invoke() {
        // The sample must be non-null; a null sample throws before anything is recorded.
        val correction: Int = ContextCompat.getColor(presenter.context, sample!!.colorId)
        // The fraction counts the current frame, so frameCount 9 with a total of 20 gives 0.5.
        val f: Float = (frameCount + 1).toFloat() / presenter.progress.total
        presenter.progress.record(presenter.firstSource.current(), presenter.secondSource.current())
        // The last flag is set once 80% of the expected frames have been reached.
        presenter.machine.transition(
            Event.ProgressUpdated(
                correction, f, startTime.toLong(),
                frameCount.toDouble() >= presenter.progress.total * 0.8
            )
        )
    }
}

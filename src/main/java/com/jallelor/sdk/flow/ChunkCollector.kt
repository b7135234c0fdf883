/*
 * Collects chunk frames for its owner. A terminal frame is held back as the pending result, and
 * the next non-terminal frame is sent joined to it. Other frames are sent alone, each with an
 * expiry flag.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.frame.ChunkFrame
import kotlinx.coroutines.flow.FlowCollector

internal class ChunkCollector(
    private val owner: FrameProcessor
    ) : FlowCollector<ChunkFrame> {

    override suspend fun emit(value: ChunkFrame) {
        val newFrame: ChunkFrame = value

        if (newFrame.isTerminal()) {
            // Terminal frames are never sent here, and a new one replaces any earlier pending
            // frame.
            owner.setPendingResult(newFrame)
        } else {
            val lastResult: ChunkFrame? = owner.getPendingResult()
            val chunkNode: ChunkNode? = owner.getPendingFrames().peek()
            // A non-supplementary head node bumps the frame count; the flag is set when it reaches the check value
            val isExpired: Boolean = (chunkNode != null && !chunkNode.isSupplementary()) &&
                    run {
                        owner.setFrameCount(owner.getFrameCount() + 1)
                        // With check value 3, only the third counted frame gets true, and counts 4
                        // and above give false.
                        owner.getFrameCount() == owner.getCheckValue()
                    }

            if (lastResult != null) {
                // Pending bytes come first, then the new frame's bytes.
                val combinedBytes: ByteArray = owner.concatBytes(lastResult.bytes, newFrame.bytes)
                owner.sendFrame(combinedBytes, isExpired)
                // Clearing it means the pending frame is sent only once.
                owner.setPendingResult(null)
            } else {
                val frameBytes: ByteArray = newFrame.bytes
                owner.sendFrame(frameBytes, isExpired)
            }
        }
    }
}

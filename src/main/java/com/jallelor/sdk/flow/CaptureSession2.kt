/*
 * Turns camera frames into one chosen frame per face path. analyseFrame numbers each frame within
 * its path, decides whether the path has changed or is full, and pushes accepted frames into a
 * replaying shared flow created on the first call. A coroutine collecting that flow handles a
 * frame whose sequence is 1 as a path start, which sends the previous path's best frame to
 * outputFlow. It scores later frames and keeps the best one in currentSample. Non-final paths are
 * capped by a frame count, and the final path is capped by a deadline.
 */
package com.jallelor.sdk.flow

import android.graphics.Bitmap
import android.graphics.RectF

import com.jallelor.sdk.analysis.AnalysisStatus
import com.jallelor.sdk.cameray.CameraFrame3
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.preview.ProgressReporter
import com.jallelor.sdk.progress.FrameData
import com.jallelor.sdk.result.FrameAnalyzer
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.ImageCrop
import com.jallelor.sdk.utils.ImageScorer
import com.jallelor.sdk.utils.LogUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class CaptureSession2(
    private val outputFlow: MutableSharedFlow<FaceFrame>,
    private val reporter: ProgressReporter
) : BaseCoroutineScope(), FrameAnalyzer {

    /**
     * Pairs a frame with its score; setScore stores a score trackBestFrame already computed, so
     * the bitmap is not cropped and scored twice.
     */
    inner class FrameSample(val frame: FaceFrame) {

        /**
         * Null until the score is first read or set.
         */
        private var cachedScore: Double? = null

        // Scored lazily on first access
        val score: Double get() = cachedScore ?: scoreFrame(frame).also { cachedScore = it }

        fun setScore(value: Double) {
            cachedScore = value
        }
    }

    // State variables
    private var frameCount = 0
    /**
     * Starts at 0, so a first path with index 0 is not a change and its first frame is numbered 2,
     * not 1.
     */
    private var pathIndex = 0
    /**
     * Best frame so far on the current path; null before the first path start and after the
     * session finishes.
     */
    private var currentSample: FrameSample? = null
    /**
     * Set only when a timed final path begins.
     */
    private var deadlineNanos = 0L
    private var lastNanos = 0L
    /**
     * Score of the latest flagged frame seen by handleFrame, sent with progress.
     */
    private var quality: Double = 0.0

    // Core components
    private val frameBuffer = PathBuffer()
    private val scorer = ImageScorer()

    // Internal state
    private var frameFlow: MutableSharedFlow<FaceFrame>? = null
    private var collectionJob: Job? = null

    // Counters and thresholds
    private var pathCounter = 1
    private var targetFrames = 10
    private var bestScore = -1
    private val lastFrameId = AtomicInteger(-1)
    private val attempts = AtomicInteger(0)

    /**
     * Reports the last PathBuffer entry with attempts, quality and the best score, or 0.0 without
     * a sample; last() throws NoSuchElementException on an empty buffer.
     */
    private fun emitProgress() {
        val last = frameBuffer.entries().last()
        reporter.report(
            FrameData(last.start, last.end, last.count, attempts.get(), quality, currentSample?.score ?: 0.0)
        )
    }

    private fun flushPath() {
        frameBuffer.entries().forEach {
            it.end
            it.start
            it.count
        }
        frameBuffer.complete()
        LogUtils.getTag(this)
    }

    /**
     * tryEmit does not suspend, so analyseFrame never waits on the collector.
     */
    private fun advanceState(frame: FaceFrame) {
        lastFrameId.set(frame.sequence)
        frameFlow?.tryEmit(frame)
        frameBuffer.recordAttempt(attempts.get())
    }

    /**
     * Runs at each path start. If the held sample is flagged, the session finishes: the buffer is
     * finished and progress is reported before currentSample is cleared, so the report still
     * carries the best score. In both cases the held sample, the previous path's best frame, goes
     * to outputFlow.
     */
    private fun handleFrame(frame: FaceFrame) {
        val sample = currentSample
        val shouldFinish = sample != null && sample.frame.isFlagged

        if (shouldFinish) {
            LogUtils.getTag(this)
            val finishedPath = currentSample?.frame?.pathIndex
            "FINISHED " + finishedPath
            frameBuffer.finish()
            flushPath()
            emitProgress()
        }

        if (frame.isFlagged) {
            quality = scoreFrame(frame)
        }

        currentSample?.let {
            LogUtils.getTag(this)
            it.frame.pathIndex
            it.frame.score
            outputFlow.tryEmit(it.frame)
        }

        // The triggering frame is not kept and the collector stops, so later frames are not
        // processed.
        if (shouldFinish) {
            currentSample = null
            collectionJob?.cancel()
            collectionJob = null
            return
        }

        frameBuffer.beginSample()
        currentSample = FrameSample(frame)
    }

    /**
     * Scores only the face region when a feature exists. Bounds are truncated: left 10.7 and right
     * 110.2 give x 10 and width 99. A null crop throws IllegalStateException inside the collector.
     */
    private fun scoreFrame(frame: FaceFrame): Double {
        val feature = frame.feature
        var bitmap: Bitmap = frame.bitmap
        if (feature != null) {
            val bounds = feature.bounds
            val left = bounds.left
            val top = bounds.top
            bitmap = ImageCrop.crop(
                bitmap,
                left.toInt(),
                top.toInt(),
                (bounds.right - left).toInt(),
                (bounds.bottom - top).toInt()
            ) ?: throw IllegalStateException("Bitmap can not be null")
        }
        return scorer.score(bitmap)
    }

    /**
     * Frames before any sample are ignored. With a held score of 0.4, a frame scoring 0.7 replaces
     * the sample with its score preset, and a frame scoring 0.3 is dropped.
     */
    private fun trackBestFrame(frame: FaceFrame) {
        val sample = currentSample ?: return
        val frameScore = scoreFrame(frame)
        if (frameScore > sample.score) {
            LogUtils.getTag(this)
            frame.pathIndex
            frame.score
            currentSample = FrameSample(frame).apply {
                setScore(frameScore)
            }
        } else {
            LogUtils.getTag(this)
            frame.pathIndex
            frame.score
        }
        // Uses the sample held before any replacement.
        frameBuffer.updateScore(sample.frame.score, frame.score)
    }

    /**
     * The replay cache holds maxFramesPerPath * targetFrames frames, for example 3 * 10 = 30.
     */
    private fun startFlow(targetFrames: Int, maxFramesPerPath: Int, timedFinalPath: Boolean) {
        val flow = MutableSharedFlow<FaceFrame>(replay = maxFramesPerPath * targetFrames)
        frameFlow = flow
        collectionJob = launch {
            // The first frame of a path starts a new sample, later ones compete for the best frame
            flow.collect { frame ->
                if (frame.sequence == 1) {
                    handleFrame(frame)
                } else {
                    trackBestFrame(frame)
                }
            }
        }
    }

    /**
     * With maxFramesPerPath 3, a path's frames are numbered 1, 2 and 3 and emitted. From the
     * fourth frame on they are dropped until pathIndex changes. The final path is the one whose
     * index equals targetFrames.
     */
    override fun analyseFrame(
        frame: CameraFrame3,
        bitmap: Bitmap,
        feature: FaceFeature?,
        faceBounds: RectF,
        status: AnalysisStatus,
        pathIndex: Int,
        targetFrames: Int,
        maxFramesPerPath: Int,
        timedFinalPath: Boolean,
        finalPathDurationMs: Int
    ): AnalysisStatus {
        if (frameFlow == null) {
            startFlow(targetFrames, maxFramesPerPath, timedFinalPath)
        }

        frameCount++
        pathCounter++
        val frameNumber = pathCounter
        this.targetFrames = targetFrames

        val pathChanged = pathIndex != this.pathIndex
        val isFinalPath = pathIndex == targetFrames

        val pathComplete = if (!isFinalPath) {
            frameNumber > maxFramesPerPath
        } else {
            deadlineNanos < System.nanoTime()
        }

        // Resetting the counter to 1 makes this frame start a new sample in the collector.
        if (pathChanged) {
            frameBuffer.recordFrame()
            this.pathIndex = pathIndex
            LogUtils.getTag(this)
            pathCounter = 1
            if (isFinalPath && timedFinalPath) {
                LogUtils.getTag(this)
                // The Long literal keeps the product in Long: 1500 ms puts the deadline
                // 1,500,000,000 ns ahead.
                deadlineNanos = System.nanoTime() + finalPathDurationMs * 1000000L
            }
            advanceState(FaceFrame(frame, bitmap, feature, faceBounds, status, pathIndex, isFinalPath, pathCounter))
        } else if (pathComplete) {
            // One last frame goes out with counter argument 1, as a path change passes, and
            // END_FACE_PATH replaces the incoming status.
            if (isFinalPath) {
                LogUtils.getTag(this)
                lastNanos = System.nanoTime()
                advanceState(FaceFrame(frame, bitmap, feature, faceBounds, status, pathIndex, true, 1))
                return AnalysisStatus.END_FACE_PATH
            }
            // A full non-final path drops the frame and returns the status unchanged.
            LogUtils.getTag(this)
        } else {
            LogUtils.getTag(this)
            frameBuffer.recordFrame()
            advanceState(FaceFrame(frame, bitmap, feature, faceBounds, status, pathIndex, isFinalPath, pathCounter))
        }

        return status
    }

    override fun doStop() {
        super.doStop()
        collectionJob?.cancel()
        collectionJob = null
    }
}

/*
 * Runs face detection on bitmaps one call at a time behind a mutex, bracketing each detection with
 * session and frame-sink calls. The sink is started once at construction, and every extraction
 * ends by passing the session's start and end values to the sink.
 */
package com.jallelor.sdk.flow

import android.graphics.Bitmap

import com.jallelor.sdk.face.FaceDetector
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.display.SessionConfig
import com.jallelor.sdk.preview.FrameSink
import com.jallelor.sdk.result.FeatureSource
import com.jallelor.sdk.utils.BaseCoroutineScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FaceFeatureExtractor(
    private val processor: FrameSink,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), FeatureSource {
    private val session = SessionConfig()
    /**
     * Held for the whole extraction so that session begin and end calls from concurrent callers
     * never interleave.
     */
    private val lock = Mutex()
    private val detector = FaceDetector()

    init {
        processor.start()
    }

    private suspend fun prepareFrame() {
        session.end()
        session.commit()
        processor.processFrame(session.startValue(), session.endValue())
    }

    override suspend fun extractFeature(bitmap: Bitmap): FaceFeature? {
        lock.withLock {
            session.begin()
            processor.release()

            val result = detector.detect(bitmap)

            // The sink is stopped only when a face was found; a null result skips this call.
            if (result != null) {
                processor.stop()
            }

            // Runs whether or not a face was found, before the result is returned.
            prepareFrame()
            return result
        }
    }
}

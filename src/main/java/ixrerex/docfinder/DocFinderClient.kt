/*
 * Runs a corner-detection model on cropped camera frames and decides when a document sits well
 * enough in the extraction area to report it. configure fetches the CDN feature model, and init
 * loads the required corner detector and an optional document classifier, falling back for low
 * performance when the detector is missing, and starts frame-rate sampling. process launches a
 * coroutine that crops the frame off the main thread, runs inference, maps the eight normalised
 * outputs to four corner points and hands them to runSetupDetection. A document is reported only
 * after two consecutive valid detections that are close to each other. lock guards model and stop
 * state, frameRateLock guards the sampled rates, and a failing rate check disables DocFinder
 * through the data manager.
 */
package ixrerex.docfinder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock

import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.commons.log.Log
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.util.getDeviceUtil
import com.ixrerex.sdk.enums.IxrerexFallbackReason

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * settingsModel supplies the frame-rate threshold, violation limit and sampling interval used by
 * init and the rate check.
 */
internal class DocFinderClient(context: MobileContext, private val settingsModel: DocfinderSettingsModel) :
    ExtractionClient(context) {

    private var classifier: DocumentClassifier? = null
    /**
     * Serialises cancel, destroy, shouldFeed, the start of process and the reset of isStopped.
     */
    private val lock: Any = Any()
    private val device = DeviceType.CPU

    private var cdnFeatureModel: CDNFeatureModel? = null

    internal var detector: CornerDetectionClassifier? = null

    /**
     * Holds the last valid detection. Every add follows a clear, so it has at most one entry.
     */
    private val detections: ArrayList<DetectionResult> = arrayListOf()

    /**
     * When set, this bitmap is used for inference instead of the crop. runSetupDetection recycles
     * it and sets it back to null.
     */
    private var bitmap: Bitmap? = null
    private var initMessage: String = ""

    init {
        shouldInitAsync = true
        centerCropExtractionArea = true
    }

    /**
     * Child coroutines are cancelled so that queued frame jobs stop. The history is cleared so the
     * next document again needs two matching frames.
     */
    override fun cancel() {
        synchronized(lock) {
            super.cancel()
            mainScope.coroutineContext.cancelChildren()
            detections.clear()
            lastDetectionTime = -1
            detector?.cancel()
            classifier?.cancel()
        }
    }

    /**
     * A wrong model type or a failed lookup marks the client unconfigured instead of throwing.
     */
    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        try {
            require(configurationModel is ScanPartModel) { "Configuration model should be an instance of ScanPartModel" }
            cdnFeatureModel = dataManager.get(CDNFeatureModel::class.java)
        } catch (e: Exception) {
            Log.printStackTrace(e)
            setConfigured(false)
        }
    }

    override fun destroy() {
        synchronized(lock) {
            super.destroy()
            detector?.destroy()
            classifier?.destroy()
        }
    }

    /**
     * Drains the samples gathered since the last call. For samples 30, 24 and 28 it returns an
     * average of about 27.3, a minimum of 24 and a maximum of 30. An empty list gives a default
     * FramePerformance.
     */
    override fun getFramePerformance(): FramePerformance {
        synchronized(frameRateLock) {
            val avg = frameRateSamples.average()
            frameRateSamples.minOrNull()?.let { min ->
                frameRateSamples.maxOrNull()?.let { max ->
                    frameRateSamples.clear()
                    return FramePerformance(avg, min, max)
                }
            }
            return FramePerformance()
        }
    }

    /**
     * Filled by onFramesSampled, emptied by getFramePerformance and cleared on init.
     */
    private val frameRateSamples = arrayListOf<Int>()
    private val frameRateLock = Any()

    /**
     * Can be replaced through setFrameRateCheck. When it is null, onFramesSampled only records
     * samples.
     */
    private var rateCheck: FrameRateCheck? = FrameRateCheck(
        settingsModel.frameRateThreshold,
        settingsModel.violationLimit
    )

    override fun getFrameRateCheck(): FrameRateCheck? = rateCheck

    /**
     * The steps run in order. State is reset first. A missing or failing corner detector ends init
     * with a fallback. A failing classifier is only logged, so frame-rate observation still starts
     * without it.
     */
    override fun init() {
        super.init()
        var elapsed= SystemClock.uptimeMillis()

        previewProperties.preview.width
        previewProperties.preview.height

        // Reset timers, counters and stopped flag
        lastDetectionTime = -1
        // A new instance replaces the old flag rather than setting it to false.
        isStopped = AtomicBoolean(false)

        val featureModel = cdnFeatureModel
        if (featureModel == null || !featureModel.has("docfinderModel")) {
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            return
        }

        var encryptedModel = featureModel.get("docfinderModel")
        try {
            requireNotNull(encryptedModel) { "Could not find encrypted model for docfinderModel" }
            if (encryptedModel.isPreloadedFile) {
                Analytics.add(MobileEvents.misc("docFinderPreloaded"))
            }
            // If the result is not a CornerDetectionClassifier, the cast throws and the catch
            // below handles it like a load failure.
            detector = createClassifier(encryptedModel, device) as CornerDetectionClassifier
        } catch (e: Exception) {
            if (encryptedModel?.isAssetFile == true && getDeviceUtil().isDebug(context)) {
                encryptedModel.file.substringAfterLast("/")
            }
            Log.e(TAG, "Failed to create docfinderModel classifier.", e)
            // The failed entry is cleaned before falling back.
            featureModel.clean("docfinderModel")
            Analytics.add(MobileEvents.misc("docFinderLoadingFailed"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            return
        }

        // Set up the docFinderOnDevice
        encryptedModel = featureModel.get("classifierOnDeviceV2")
        // Unlike the detector block, this catch does not return, so the classifier is optional.
        try {
            requireNotNull(encryptedModel) { "Could not find encrypted model classifierOnDeviceV2" }
            if (encryptedModel.isPreloadedFile) {
                Analytics.add(MobileEvents.misc("classifierOnDevicePreloaded"))
            }
            classifier = createClassifier(encryptedModel, device) as DocumentClassifier
        } catch (e: Exception) {
            if (encryptedModel?.isAssetFile == true && getDeviceUtil().isDebug(context)) {
                encryptedModel.file.substringAfterLast("/")
            }
            Log.e(TAG, "Failed to create classifierOnDeviceV2 classifier.", e)
            featureModel.clean("classifierOnDeviceV2")
            Analytics.add(MobileEvents.misc("classifierOnDeviceLoadingFailed"))
        }

        // Init frame rate observation
        synchronized(frameRateLock) { frameRateSamples.clear() }

        // For example, a samplingTimeInMs of 1000 becomes 1,000,000,000 ns.
        val sampleTime = TimeUnit.NANOSECONDS.convert(
            settingsModel.samplingTimeInMs,
            TimeUnit.MILLISECONDS
        )
        startFrameRateObservation(sampleTime, this)

        Log.d(
            TAG,
            "Frame rate observation initialised with:\n" +
                    "${settingsModel.frameRateThreshold} FPS threshold\n" +
                    "$sampleTime Ns sampling time\n" +
                    "${settingsModel.violationLimit} violation limit"
        )

        // Log initialization time
        elapsed = SystemClock.uptimeMillis() - elapsed
        // elapsed measures from the start of init, so it includes both model loads.
        initMessage = "Initialization: $elapsed ms"
        Analytics.add(MobileEvents.performance(TAG, MetaInfo().apply { put("initTime", elapsed) }))
        Log.v(TAG, initMessage)
    }

    /**
     * Every average is recorded first, even when the check then fails. A failing check triggers
     * the fallback and stores an ExtractionModeModel with isDocFinderEnabled set to false.
     */
    override fun onFramesSampled(averageFps: Int) {
        synchronized(frameRateLock) { frameRateSamples.add(averageFps) }

        rateCheck?.let { check ->
            if (!check.checkFrameRate(averageFps)) {
                Analytics.add(MobileEvents.misc("docFinderFrameRateFallback"))
                triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
                dataManager?.let { dataManager ->
                    val extractionModeModel = ExtractionModeModel().apply { isDocFinderEnabled = false }
                    dataManager.put(ExtractionModeModel::class.java, extractionModeModel)
                }
                Log.w(TAG, "Disabled DocFinder for the session due to fallback")
            }
        }
    }

    override fun setFrameRateCheck(frameRateCheck: FrameRateCheck?) {
        rateCheck = frameRateCheck
    }

    /**
     * Frames are fed only while a detector exists and reports active.
     */
    override fun shouldFeed(): Boolean = synchronized(lock) { detector?.isActive == true }

    /**
     * The lock covers only the checks and the launch. The cropping, inference and setup in the
     * coroutine run after the lock is released.
     */
    override fun process(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect) {
        synchronized(lock) {
            val processStartTime = SystemClock.uptimeMillis()

            if (!dataExtraction || isStopped.get()) return

            mainScope.launch {
                // A frame without a byte buffer gives a null crop and ends the job.
                val crop = cropFrame(frame, previewProperties, extractionArea) ?: return@launch
                if (crop.width <= 0 || crop.height <= 0) {
                    Log.e(TAG, "Crop size invalid (w=${crop.width}, h=${crop.height}")
                    return@launch
                }
                // The offset is zero when the crop fits the preview and negative otherwise. With a
                // preview width of 1080 and a crop width of 1200, x is (1080 − 1200) / 2 = −60.
                val x = (min(previewProperties.preview.width, crop.width) - crop.width) / 2
                val y = (min(previewProperties.preview.height, crop.height) - crop.height) / 2
                // get detection results
                val rawDetections = detectOnBackground(crop)
                    ?.takeUnless { it.isEmpty() }
                    ?: run {
                        // A null or empty inference result recycles the crop and skips this frame.
                        crop.recycle()
                        return@launch
                    }
                // map detections to result
                val result = rawDetections.toDetectionResult(
                    crop.width,
                    crop.height,
                    x,
                    y
                )
                runSetupDetection(crop, result)
                // This covers the early return in runSetupDetection when stopped, which leaves the
                // crop unrecycled.
                crop.recycle()
            }
        }
    }

    /**
     * Expects exactly eight values in 0..1, interleaved as x, y for four points, and scales each
     * by the crop size plus the offset. Values 0.1 and 0.2 with a 200×100 crop and offset (−60, 0)
     * give the point (−40, 20). Any other count or range returns an empty DetectionResult.
     */
    private fun List<Detection>.toDetectionResult(
        cropWidth: Int,
        cropHeight: Int,
        offsetX: Int,
        offsetY: Int
    ): DetectionResult {
        if (size == 8 && all { it.value in 0f..1f }) {
            val mappedPoints = arrayListOf<PointF>()
            for (i in 0 until 4) {
                val x = get(i * 2).value * cropWidth + offsetX
                val y = get(i * 2 + 1).value * cropHeight + offsetY
                mappedPoints.add(i, PointF(x, y))
            }
            return DetectionResult(mappedPoints[0], mappedPoints[1], mappedPoints[2], mappedPoints[3])
        }
        return DetectionResult()
    }

    /**
     * −1 means no pending timing. It is reset in cancel, init and setDetection.
     */
    @Volatile
    private var lastDetectionTime: Long = -1
    /**
     * The last detection accepted by setDetection.
     */
    private var detectionResult: DetectionResult = DetectionResult()
    /**
     * Read in process and runSetupDetection. It is reset by assigning a new instance, not by
     * calling set.
     */
    private var isStopped: AtomicBoolean = AtomicBoolean(false)

    /**
     * Grows the bounding box of the four points by margins, then requires that box inside the
     * extraction area. Next it checks the size against the area, whether opposite sides match,
     * whether the corners are near right angles and whether the top edge is level. It returns true
     * only when every check passes. Every failure publishes one hint: moveCloser, tooClose or
     * holdStraight.
     */
    private fun checkPosition(result: DetectionResult, isHorizontal: Boolean): Boolean {
        val cropRectF = extractionArea
        // check overlay position
        val maxSide = max(result.topSide, result.leftSide)
        val minSide = min(result.topSide, result.leftSide)
        // The margins are 6% of the longer of the top and left sides horizontally, and 16% of the
        // shorter one vertically. A top side of 500 and a left side of 300 give 30 px and 48 px.
        val horizontalMin = .12f / 2 * maxSide
        val verticalMin = .32f / 2 * minSide
        val l = listOf(result.topLeft.x, result.bottomLeft.x, result.topRight.x, result.bottomRight.x)
        val r = listOf(result.topLeft.y, result.topRight.y, result.bottomRight.y, result.bottomLeft.y)
        val rect = Rect()
        RectF(l.min() - horizontalMin, r.min() - verticalMin, l.max() + horizontalMin, r.max() + verticalMin).roundOut(rect)
        // A box that does not fit inside the extraction area counts as too close.
        val isSize = if (cropRectF.contains(rect)) {
            // checking height or width depending on orientation
            val size = (1 + .12f) * maxSide
            val target = if (isHorizontal) cropRectF.width().toDouble() else cropRectF.height().toDouble()
            // The document size is 1.12 × maxSide. With maxSide 500 and a target of 700, the size
            // 560 lies in 455..700 and passes. With maxSide 350, the size 392 falls below 455 and
            // asks to move closer.
            val range = 0.65f * target..target
            when {
                size in range -> 0
                size < range.start -> -1
                else -> 1
            }
        } else
            1
        when (isSize) {
            -1 -> publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.moveCloser, null))
            1 -> publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.tooClose, null))
            0 -> {
                // Opposite sides must differ by less than 10% of their mean. Left 400 and right
                // 430 have a mean of 415 and a limit of 41.5, so their difference of 30 passes.
                val diff = .1
                // check straight
                if (abs(result.leftSide - result.rightSide) < (result.leftSide + result.rightSide) / 2f * diff && abs(result.topSide - result.bottomSide) < (result.bottomSide + result.topSide) / 2f * diff) {
                    // check corner angles
                    val a1 = DetectionResult.angle(result.leftSide, result.topSide, angle(result.bottomLeft, result.topRight))
                    // The corner angles come from DetectionResult.angle applied to the adjoining
                    // sides and a third measure.
                    val a2 = DetectionResult.angle(result.topSide, result.rightSide, angle(result.topLeft, result.bottomRight))
                    val a3 = DetectionResult.angle(result.rightSide, result.bottomSide, angle(result.bottomLeft, result.topRight))
                    // The fourth angle is whatever is left of 360°, so an error in the first three
                    // also shows up here.
                    val a4 = 360 - a1 - a2 - a3
                    val isRightAngle = 3.0
                    // Each of the four angles must lie within 87° to 93°.
                    val diff1 = 90 - isRightAngle to 90 + isRightAngle
                    val angles = listOf(a1, a2, a3, a4)
                    if (angles.all { it in diff1.first..diff1.second }) {
                        // check rotation
                        val p2 = PointF(result.topLeft.x + 100, result.topLeft.y)
                        // A point 100 px to the right of topLeft gives a horizontal reference for
                        // measuring the tilt of the top edge.
                        val v1 = angle(result.topLeft, p2)
                        val limit1 = DetectionResult.angle(v1, result.topSide, angle(result.topRight, p2))
                        val limit2 = 6.0
                        // A tilt between 0° and 6° is accepted.
                        if (limit1 in 0.0..limit2)
                            return true
                    }
                }
                // Reached whenever the sides, angles or tilt fail, so all three share the
                // holdStraight hint.
                publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStraight, null))
            }
        }
        return false
    }


    /**
     * Publishes DOC_DETECTED with the boundary and keeps the detection as the current result.
     */
    private fun setDetection(detection: DetectionResult) {
        publishUpdate(ExtractionUpdateInterface.build(DocFinderStates.DOC_DETECTED, detection.toBoundary()))
        lastDetectionTime = -1
        detectionResult = detection
    }

    companion object {
        private const val TAG = "DocFinderClient"
    }

    // State and steps the frame lambdas (FrameCropLambda, FrameProcessingLambda, SetupDetectionLambda) work with.
    internal var croppedBitmap: Bitmap? = null
    internal val inferenceTime = arrayListOf<Long>()
    internal var documentDetectedAt: Long = -1
    internal val triggerCapture = AtomicBoolean(false)
    internal val dynamicCornerConfidences = DynamicCornerConfidences()
    private val processing = AtomicBoolean(false)

    /**
     * Exposes the background dispatcher to the frame lambdas.
     */
    internal val dispatcher get() = backgroundDispatcher

    internal fun setProcessing(isProcessing: Boolean) = processing.set(isProcessing)

    internal fun postUpdate(update: ExtractionUpdateInterface) = publishUpdate(update)

    /**
     * Unlike setDetection, this publishes the raw points under NOT_YET_DETECTED, so an unaccepted
     * candidate can be shown.
     */
    internal fun showDetection(detection: DetectionResult) =
        publishUpdate(ExtractionUpdateInterface.build(DocFinderStates.NOT_YET_DETECTED, detection.points()))

    internal fun isValidDetection(detection: DetectionResult, isHorizontal: Boolean) = checkPosition(detection, isHorizontal)

    /**
     * The JVM name keeps this from clashing with the private extension, which compiles to the same
     * (List, Int, Int, Int, Int) signature. Non-Detection entries are dropped, so a mixed list can
     * fall short of eight values and yield an empty result.
     */
    @JvmName("toDetectionResultOf")
    internal fun toDetectionResult(inference: List<Any>, cropWidth: Int, cropHeight: Int, offsetX: Int, offsetY: Int) =
        inference.filterIsInstance<Detection>().toDetectionResult(cropWidth, cropHeight, offsetX, offsetY)

    /**
     * Chooses the model class by the entry name and passes it an init timeout. The timeout comes
     * from the stored settings and defaults to 5000 ms. An unknown name throws IOException, which
     * init catches as a load failure.
     */
    private fun createClassifier(
        encryptedModel: CDNEncryptedEntry,
        device: DeviceType
    ): DocFinderClassifier {
        var elapsed = SystemClock.uptimeMillis()
        Log.v(TAG, "Creating $encryptedModel classifier (device=%s, numThreads=%d) $device, 4")
        val uInitTMO = dataManager?.get(DocfinderSettingsModel::class.java)?.modelInitTimeoutInMs ?: 5000L
        Log.i(DocFinderClassifier.TAG, "creating classifier with model ${encryptedModel.file} for type ${encryptedModel.name}")
        val classifier = when (encryptedModel.name) {
            "docfinderModel" -> CornerDetectionClassifier(encryptedModel, 224, 224, uInitTMO)
            "classifierOnDeviceV2" -> DocumentClassifier(encryptedModel, 4, modelInitTimeout = uInitTMO)
            else -> throw IOException("Unknown model ${encryptedModel.file}")
        }
        elapsed = SystemClock.uptimeMillis() - elapsed
        Log.v(TAG, "$encryptedModel classifier creation time: $elapsed")
        return classifier
    }

    /**
     * Runs in the main scope's context. Landscape applies only when both the screen and the
     * preview are wider than high.
     */
    private suspend fun runSetupDetection(crop: Bitmap, detection: DetectionResult) {
        withContext(mainScope.coroutineContext) {
            if (isStopped.get()) return@withContext

            // landscape when both screen and preview are wider than high
            val isHorizontal = previewProperties.screen.width > previewProperties.screen.height &&
                    previewProperties.preview.width > previewProperties.preview.height

            // check if the document fits the required position
            val isValid = checkPosition(detection, isHorizontal)
            if (isValid) {
                // check if detection stays the same
                if (detections.size >= 1 && detections.last().checkIfClose(detection)) {
                    setDetection(detection)
                    crop.recycle()
                    bitmap?.recycle()
                    bitmap = null

                    // Acceptance returns before NOT_YET_DETECTED is published and before isStopped
                    // is reset.
                    setResult(true)
                    return@withContext
                } else {
                    detections.clear()
                    detections.add(detection)
                }
            } else {
                detections.clear()
            }
            crop.recycle()
            bitmap?.recycle()
            bitmap = null

            publishUpdate(ExtractionUpdateInterface.build(DocFinderStates.NOT_YET_DETECTED, null))
            // process reads isStopped under the same lock, so the new flag is swapped in while the
            // lock is held.
            synchronized(lock) { isStopped = AtomicBoolean(false) }
        }
    }

    /**
     * BitmapRegionDecoder needs the frame bytes to be an encoded image. If region decoding throws,
     * the whole frame is decoded instead, so the crop can then cover the full frame. The decoder
     * is recycled in every case.
     */
    private suspend fun cropFrame(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect): Bitmap? =
        withContext(backgroundDispatcher) {
            val frameData = frame.byteBuffer?.array() ?: return@withContext null
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            var decodedRegion: BitmapRegionDecoder? = null
            try {
                decodedRegion = BitmapRegionDecoder.newInstance(frameData, 0, frameData.size, false)
                return@withContext decodedRegion?.decodeRegion(extractionArea, options)
            } catch (e: Exception) {
                Log.e(TAG, "Could not create decoded bitmap from region", e)
                return@withContext BitmapFactory.decodeByteArray(frameData, 0, frameData.size, options)
            } finally {
                decodedRegion?.recycle()
            }
        }

    /**
     * Returns null when no detector has been created.
     */
    private suspend fun detectOnBackground(crop: Bitmap): List<Detection>? =
        withContext(backgroundDispatcher) {
            detector?.doInference(bitmap ?: crop)
        }
}

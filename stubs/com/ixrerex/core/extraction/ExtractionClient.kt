// Stand-in for the identity-verification SDK (KYC SDK): base of the clients that extract data from camera preview frames. The scan part feeds
// frames through feed(); updates, the result and a fallback go to the listener.
package com.ixrerex.core.extraction

import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.PreviewProperties
import com.ixrerex.core.MobileContext
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import ixrerex.docfinder.FramePerformance
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ExtractionClient(val context: MobileContext) {

    interface Listener {
        fun onUpdate(update: ExtractionUpdateInterface)

        fun onResult(success: Boolean)

        fun onFallback(reason: IxrerexFallbackReason)
    }

    var listener: Listener? = null

    /** Whether init() should run off the main thread. */
    protected var shouldInitAsync = false

    /** Whether the capture area is taken from the centre of the frame. */
    protected var centerCropExtractionArea = false

    /** False once a result or a fallback ended extraction, or after cancel(). */
    protected var dataExtraction = true

    protected var dataManager: DataManager? = null

    protected var previewProperties = PreviewProperties()

    protected val extractionArea = Rect()

    protected val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    protected val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default

    private var configured = false

    private var sampleTimeNs = 0L
    private var sampleStartNs = 0L
    private var sampledFrames = 0
    private var frameRateListener: ExtractionClient? = null

    fun isConfigured(): Boolean = configured

    protected fun setConfigured(configured: Boolean) {
        this.configured = configured
    }

    open fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        this.dataManager = dataManager
        setConfigured(true)
    }

    open fun init() {
        dataExtraction = true
    }

    open fun cancel() {
        dataExtraction = false
        frameRateListener = null
    }

    open fun destroy() {
        cancel()
        mainScope.cancel()
    }

    open fun getFramePerformance(): FramePerformance = FramePerformance()

    open fun getFrameRateCheck(): FrameRateCheck? = null

    open fun setFrameRateCheck(frameRateCheck: FrameRateCheck?) {}

    /** Gets the average frames per second of each sampling period. */
    open fun onFramesSampled(averageFps: Int) {}

    open fun shouldFeed(): Boolean = true

    abstract fun process(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect)

    /** Hands one preview frame to the client: counted for the frame rate, processed when the client takes frames. */
    fun feed(frame: Frame, previewProperties: PreviewProperties, extractionArea: Rect) {
        countFrame()
        if (!dataExtraction || !shouldFeed()) return
        this.previewProperties = previewProperties
        this.extractionArea.set(extractionArea)
        process(frame, previewProperties, extractionArea)
    }

    /** From now on, the average frame rate of every [sampleTimeNs] nanoseconds goes to [listener]. */
    protected fun startFrameRateObservation(sampleTimeNs: Long, listener: ExtractionClient) {
        synchronized(this) {
            this.sampleTimeNs = sampleTimeNs
            sampleStartNs = System.nanoTime()
            sampledFrames = 0
            frameRateListener = listener
        }
    }

    private fun countFrame() {
        val listener: ExtractionClient
        val fps: Int
        synchronized(this) {
            listener = frameRateListener ?: return
            sampledFrames++
            val elapsed = System.nanoTime() - sampleStartNs
            if (elapsed < sampleTimeNs || elapsed <= 0) return
            fps = (sampledFrames * 1_000_000_000L / elapsed).toInt()
            sampleStartNs = System.nanoTime()
            sampledFrames = 0
        }
        listener.onFramesSampled(fps)
    }

    protected fun publishUpdate(update: ExtractionUpdateInterface) {
        listener?.onUpdate(update)
    }

    /** Ends extraction with its result. */
    protected fun setResult(success: Boolean) {
        dataExtraction = false
        listener?.onResult(success)
    }

    /** Ends automatic extraction; the scan part goes on with manual capture. */
    protected fun triggerFallback(reason: IxrerexFallbackReason) {
        dataExtraction = false
        listener?.onFallback(reason)
    }
}

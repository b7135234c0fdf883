/*
 * Connects one camera, built by CameraFactory, to flows shared with the rest of the SDK. Camera
 * callbacks reach a listener that forwards frames, state, sizes, torch changes and errors to those
 * flows from launched coroutines. In the other direction, events collected from resultFlow attach,
 * store or release a SurfaceTexture, or stop the session. The stored texture is shared state: it
 * is written by two collectors and cleared by releaseTexture. The camera is assigned in init
 * before the resultFlow collector starts.
 */
package com.jallelor.sdk.flow

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraFactory
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraFrame2
import com.jallelor.sdk.cameray.CameraFrame3
import com.jallelor.sdk.cameray.CameraHost
import com.jallelor.sdk.cameray.CameraLens
import com.jallelor.sdk.cameray.CameraState
import com.jallelor.sdk.core.SessionTokenProvider
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.preview.PreviewConfig
import com.jallelor.sdk.result.CameraCommand
import com.jallelor.sdk.result.CameraController
import com.jallelor.sdk.result.CameraEvent
import com.jallelor.sdk.result.CameraEvent2
import com.jallelor.sdk.display.SessionConfig
import com.jallelor.sdk.settings.DeviceSettings
import com.jallelor.sdk.token.TokenSource
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class CameraSession(
    internal val context: Context,
    private val cameraStateFlow: MutableStateFlow<CameraState>,
    private val sizeFlow: MutableStateFlow<Size>,
    private val resultFlow: SharedFlow<CameraEvent>,
    internal val errorFlow: MutableSharedFlow<CameraEvent2>,
    private val eventFlow: MutableSharedFlow<CameraFrame3>,
    private val sessionHandler: PreviewConfig,
    private val statusFlow: MutableStateFlow<CameraFrame>,
    private val textureFlow: SharedFlow<SurfaceTexture>,
    internal val commandFlow: MutableSharedFlow<CameraCommand>,
    config: CameraOptions.SdkConfig,
    tokenSource: TokenSource,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : CameraController, BaseCoroutineScope(dispatcher) {

    /**
     * Latest texture from textureFlow or a StoreTexture event; set back to null only after a
     * release that did not throw.
     */
    private var surfaceTexture: SurfaceTexture? = null

    private val frameSource = SessionConfig()

    /**
     * The texture is released inside the block given to camera.whenStopped rather than directly
     * here.
     */
    override fun doStop() {
        camera.whenStopped {
            releaseTexture()
        }
    }

    /**
     * tryEmit is used because this handler cannot suspend, so the error is not delivered if
     * errorFlow has no room; super still runs the default handling.
     */
    override fun handleCoroutineException(
        coroutineContext: CoroutineContext,
        exception: Throwable
    ) {
        errorFlow.tryEmit(CameraEvent2.CameraError(CameraException(context, exception)))
        super.handleCoroutineException(coroutineContext, exception)
    }

    /**
     * Every callback except onOpened and onFailure hands its work to a coroutine in this scope, so
     * emission happens off the camera's calling thread.
     */
    private val cameraListener: CameraHost.Listener = object : CameraHost.Listener {
        override fun onOpened() {
            frameSource.onCameraOpened()
        }

        override fun onStateChanged(state: CameraFrame3?) {
            // Null states are dropped; emit suspends until eventFlow accepts the state, whereas
            // onFrame's tryEmit gives up at once when there is no room.
            launch {
                if (state != null) {
                    eventFlow.emit(state)
                }
            }
        }

        override fun onFrame(frame: CameraFrame2) {
            launch {
                eventFlow.tryEmit(frame)
            }
        }

        override fun onPreviewSize(physicalCanvasSize: CameraState, size: Size) {
            launch {
                // The size is published before the camera state, and tryEmit on a MutableStateFlow
                // always succeeds.
                sizeFlow.tryEmit(size)
                cameraStateFlow.tryEmit(physicalCanvasSize)
            }
        }

        // Failures are only logged with the stack trace printed, and nothing is emitted to any
        // flow.
        override fun onFailure(reason: CameraHost.Reason, e: Exception?) {
            IPLog.w(CoroutineUtils.tagOf(this), reason.toString())
            e?.printStackTrace()
        }

        override fun onTorchChanged(flag: Boolean) {
            launch {
                eventFlow.tryEmit(CameraFrame(flag))
            }
        }

        // Wraps the exception with the context and waits, via suspending emit, until errorFlow
        // accepts it.
        override fun onError(e: Exception) {
            launch {
                errorFlow.emit(CameraEvent2.CameraError(CameraException(context, e)))
            }
        }
    }

    private fun attachTexture(texture: SurfaceTexture) {
        camera.attachTexture(texture)
    }

    private fun releaseTexture() {
        // If release throws, the method returns early and the reference stays stored.
        try {
            surfaceTexture?.release()
        } catch (e: Exception) {
            return
        }
        surfaceTexture = null
    }

    private fun storeTexture(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
    }

    /**
     * Assigned once in init; attachTexture and doStop rely on it.
     */
    private val camera: CameraHost

    init {
        // Can start before the camera exists because storeTexture only touches the stored field.
        launch {
            textureFlow.collect { storeTexture(it) }
        }

        // The front camera is used alone; otherwise an external camera is preferred over the back one
        val lenses: Array<CameraLens> =
            if (config.facing == CameraOptions.Facing.FRONT) arrayOf(CameraLens.FRONT) else arrayOf(
                CameraLens.EXTERNAL,
                CameraLens.BACK
            )

        // The spread passes the chosen lenses as varargs, and the same token source is also
        // wrapped in a SessionTokenProvider.
        camera = CameraFactory(tokenSource, cameraListener, SessionTokenProvider(tokenSource), *lenses)
            .create(context, DeviceSettings.defaultSettings(context))

        val sizes = camera.supportedSizes
        // The supported sizes and camera state are pushed to the preview config and state flows
        // once, right after the camera is created.
        sessionHandler.onPreviewSizes(sizes = sizes)
        sessionHandler.setListener(camera.cameraState)
        statusFlow.tryEmit(camera.cameraState)
        cameraStateFlow.tryEmit(camera.stateFlow)
        // Started only after camera is assigned, because AttachTexture and PerformStop both reach
        // the camera.
        launch {
            resultFlow.collect {
                when (it) {
                    is CameraEvent.AttachTexture -> {
                        attachTexture(it.texture)
                    }
                    is CameraEvent.StoreTexture -> {
                        storeTexture(it.texture)
                    }
                    is CameraEvent.ReleaseTexture -> {
                        releaseTexture()
                    }
                    is CameraEvent.PerformStop -> {
                        stop()
                    }
                }
            }
        }
    }

}

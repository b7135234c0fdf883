/*
 * Runs the back camera for PIN scanning as a lifecycle observer. Once the fragment's view
 * lifecycle is created, it sets up executors and a translucent overlay, fetches the camera
 * provider asynchronously, and then binds two use cases: a preview on the viewfinder and an image
 * analyzer that feeds frames to PinImageAnalyzer. The analyzer and the overlay share
 * surfaceSizeData, and the overlay's clear window is redrawn from every value it holds. The order
 * onCreate, then the provider future, then bindCameraUseCases is required because binding reads
 * the lateinit executors; onDestroy shuts down the scoped executor and unbinds all use cases.
 */
package at.ixvalor.android.scanpin

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.google.common.util.concurrent.ListenableFuture
import app.scheduling.CancellableExecutor
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

/**
 * Built only through attach, which registers the instance on the fragment's view lifecycle, so
 * onCreate and onDestroy follow the view rather than the fragment.
 */
class PinScanner private constructor(
    private val context: Context,
    private val viewfinder: PreviewView,
    private val overlay: SurfaceView,
    private val scanPinPresenter: ScanPinPresenter
) : DefaultLifecycleObserver {

    /**
     * Pair of (ratioY, ratioX) crop percentages for the overlay window, also handed to
     * PinImageAnalyzer; it starts at 74 to 8, the same values surfaceCreated draws, so the first
     * observer delivery matches the initial drawing.
     */
    private val surfaceSizeData = MutableLiveData<Pair<Int, Int>>().apply {
        value = 74 to 8
    }

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    /**
     * Both executors are created in onCreate and read by bindCameraUseCases, so binding must not
     * happen before onCreate; scopedExecutor wraps cameraExecutor and is the one shut down in
     * onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var scopedExecutor: CancellableExecutor

    // Picks the camera aspect ratio (4:3 or 16:9) closest to the screen's
    private fun computeAspectRatio(width: Int, height: Int): Int {
        // Compares on a log scale so distances are symmetric in ratio terms. Example: 1080x1920
        // gives ln(1.778)≈0.575, which is 0.288 from ln(4/3) and about 0 from ln(16/9), so 16:9
        // wins. A tie picks 4:3, and orientation does not matter because max/min always yields a
        // ratio of at least 1.
        val previewRatio = ln(max(width, height).toDouble() / min(width, height))
        return if (abs(previewRatio - ln(4.0 / 3.0)) <= abs(previewRatio - ln(16.0 / 9.0))) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Needs the viewfinder attached because its display, read for metrics and rotation, is null
     * before that; if it is not yet attached, the same setup is deferred to the first attach
     * event.
     */
    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider, viewLifecycleOwner: LifecycleOwner) {
        this.cameraProvider = cameraProvider
        if (viewfinder.isAttachedToWindow) {
            val metrics = DisplayMetrics().also { viewfinder.display.getRealMetrics(it) }
            val screenAspectRatio = computeAspectRatio(metrics.widthPixels, metrics.heightPixels)
            val rotation = viewfinder.display.rotation

            val preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so analysis
            // works on the newest frame instead of a queue.
            val imageAnalyzer = ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

            val lifecycle = viewLifecycleOwner.lifecycle
            // Runs on scopedExecutor, the executor that onDestroy shuts down.
            imageAnalyzer.setAnalyzer(
                scopedExecutor,
                PinImageAnalyzer(lifecycle, cameraExecutor, surfaceSizeData, scanPinPresenter)
            )

            // Tied to the view lifecycle so redraws stop with the view; because LiveData replays
            // its current value, the overlay is redrawn as soon as this observer becomes active.
            surfaceSizeData.observe(viewLifecycleOwner) {
                drawOverlay(overlay.holder, it.first, it.second)
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clears use cases from any earlier binding so the provider holds only this
                // preview and analyzer.
                unbindAll()
                camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalyzer)
                // The surface provider is set only after binding succeeds; if binding throws, the
                // preview stays unconnected.
                preview.setSurfaceProvider(viewfinder.surfaceProvider)
            } catch (exc: IllegalStateException) {
                Bugsnag.notify(exc)
            } catch (exc: IllegalArgumentException) {
                Toast.makeText(context, "No back camera available", Toast.LENGTH_SHORT).show()
                Bugsnag.notify(exc)
            }
        } else {
            viewfinder.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed first so the setup runs for one attach only, even if the view is
                    // attached again later.
                    viewfinder.removeOnAttachStateChangeListener(this)
                    val metrics = DisplayMetrics().also { viewfinder.display.getRealMetrics(it) }
                    val screenAspectRatio = computeAspectRatio(metrics.widthPixels, metrics.heightPixels)
                    val rotation = viewfinder.display.rotation

                    val preview = Preview.Builder()
                        .setTargetAspectRatio(screenAspectRatio)
                        .setTargetRotation(rotation)
                        .build()

                    val imageAnalyzer = ImageAnalysis.Builder()
                        .setTargetAspectRatio(screenAspectRatio)
                        .setTargetRotation(rotation)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()

                    val lifecycle = viewLifecycleOwner.lifecycle
                    imageAnalyzer.setAnalyzer(
                        scopedExecutor,
                        PinImageAnalyzer(lifecycle, cameraExecutor, surfaceSizeData, scanPinPresenter)
                    )

                    surfaceSizeData.observe(viewLifecycleOwner) {
                        drawOverlay(overlay.holder, it.first, it.second)
                    }

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    try {
                        unbindAll()
                        camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalyzer)
                        preview.setSurfaceProvider(viewfinder.surfaceProvider)
                    } catch (exc: IllegalStateException) {
                        Bugsnag.notify(exc)
                    } catch (exc: IllegalArgumentException) {
                        Toast.makeText(context, "No back camera available", Toast.LENGTH_SHORT).show()
                        Bugsnag.notify(exc)
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    // Dims the whole surface and cuts out a rounded, outlined window inset by the given crop percentages
    private fun drawOverlay(holder: SurfaceHolder, ratioY: Int, ratioX: Int) {
        // lockCanvas returns null while the surface is not ready, for example on an observer
        // update before surfaceCreated, and then nothing is drawn.
        val canvas = holder.lockCanvas() ?: return
        val paint = Paint()
        // Default black paint at alpha 140 dims the whole surface.
        paint.alpha = 140

        canvas.drawPaint(paint)

        val paintTransparent = Paint()
        // CLEAR erases to transparent whatever the colour, and with the TRANSPARENT surface format
        // set in onCreate this exposes the camera preview underneath.
        paintTransparent.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paintTransparent.style = Paint.Style.FILL
        paintTransparent.color = Color.WHITE

        val paintStroke = Paint()
        paintStroke.style = Paint.Style.STROKE
        paintStroke.color = Color.WHITE
        paintStroke.strokeWidth = 4F

        val surfaceWidth: Int = holder.surfaceFrame.width()
        val surfaceHeight: Int = holder.surfaceFrame.height()

        val cornerRadius = 25f
        // Each side is inset by half the percentage. With 74 to 8 on a 1080x1920 surface: left
        // 1080*8/2/100 = 43.2, right 1080*(1-0.04) = 1036.8, top 1920*74/2/100 = 710.4, bottom
        // 1920*(1-0.37) = 1209.6, which gives a 993.6 by 499.2 window.
        val rectShadow = RectF(
                surfaceWidth * ratioX / 2 / 100f,
                surfaceHeight * ratioY / 2 / 100f,
                surfaceWidth * (1 - ratioX / 2 / 100f),
                surfaceHeight * (1 - ratioY / 2 / 100f)
                )
        canvas.drawRoundRect(rectShadow, cornerRadius, cornerRadius, paintTransparent)
        // The outline is drawn after the clear so the white stroke is not erased.
        canvas.drawRoundRect(rectShadow, cornerRadius, cornerRadius, paintStroke)

        holder.unlockCanvasAndPost(canvas)
    }

    private fun initCameraProvider(viewLifecycleOwner: LifecycleOwner) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread once the future completes, so the binding and the
        // view access in bindCameraUseCases happen on that thread.
        cameraProviderFuture.addListener(
                { awaitCameraProvider(cameraProviderFuture, this, viewLifecycleOwner) },
                ContextCompat.getMainExecutor(context)
        )
    }

    private fun unbindAll() {
        cameraProvider?.unbindAll()
    }

    // region DefaultLifecycleObserver

    override fun onCreate(owner: LifecycleOwner) {
        cameraExecutor = Executors.newCachedThreadPool()
        scopedExecutor = CancellableExecutor(cameraExecutor)

        // Placed above the viewfinder so the dimmed layer covers the preview.
        overlay.setZOrderOnTop(true)
        overlay.holder.setFormat(PixelFormat.TRANSPARENT)
        overlay.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                drawOverlay(holder, 74, 8)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }

        })

        // Started only after the executors exist; the owner here is the view lifecycle owner
        // registered in attach.
        initCameraProvider(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the executor the analyzer runs on, then releases every bound use case.
        scopedExecutor.shutdown()
        unbindAll()
    }

    // endregion

    companion object {

        fun attach(fragment: Fragment, viewfinder: PreviewView, overlay: SurfaceView, scanPinPresenter: ScanPinPresenter) {
            // fragment.viewLifecycleOwner throws when the fragment has no view, so this may only
            // be called while the view exists.
            fragment.viewLifecycleOwner.lifecycle.addObserver(PinScanner(fragment.requireContext(), viewfinder, overlay, scanPinPresenter))
        }

        private fun awaitCameraProvider(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, pinScanner: PinScanner, viewLifecycleOwner: LifecycleOwner) {
            // Camera provider is now guaranteed to be available
            val cameraProvider = try {
                // get() does not block here because the listener fires only after the future has
                // completed; on ExecutionException the failure is reported and nothing is bound.
                cameraProviderFuture.get()
            } catch (exc: ExecutionException) {
                Bugsnag.notify(exc)
                return
            }

            // Bind the camera use cases
            pinScanner.bindCameraUseCases(cameraProvider, viewLifecycleOwner)
        }
    }
}

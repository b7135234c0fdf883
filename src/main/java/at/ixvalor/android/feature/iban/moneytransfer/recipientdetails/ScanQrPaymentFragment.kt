/*
 * Full-screen QR scanner that hands the first decoded value back to the previous navigation
 * destination. onCreate builds the ML Kit barcode client and sets it as the image analyzer of a
 * CameraX controller. onCreateView binds that controller to the fragment's lifecycle, and
 * onViewCreated starts the permission flow. The controller is attached to the preview only once
 * camera access is held. Frames are analysed on a cancellable executor over a cached thread pool,
 * while results arrive on the main thread; onDestroy shuts the executor down and closes the
 * scanner.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import androidx.camera.mlkit.vision.MlKitAnalyzer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setCurrentResult
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.PreviewToolbarBinding
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors
import javax.inject.Inject
import app.resources2.ResourceIds
import app.scheduling.CancellableExecutor

internal class ScanQrPaymentFragment : ScanQrPaymentBase(IbanLayouts.fragmentScanQrPayment) {
    @Inject
    lateinit var alerter: BottomSheetAlerter

    private val binding by FragmentViewBindingDelegate(PreviewToolbarBinding::class.java, this)

    /**
     * Lazy so that requireContext runs at first use in onCreate, when the fragment is attached.
     */
    private val cameraController by lazy { LifecycleCameraController(requireContext()) }
    /**
     * Created on first use in onCreate and shut down in onDestroy; it runs the image analysis
     * work.
     */
    private val scopedExecutor by lazy { CancellableExecutor(Executors.newCachedThreadPool()) }

    /**
     * Held as a field so that onDestroy can close the client built in onCreate.
     */
    private var scanner: BarcodeScanner? = null

    /**
     * Takes this scanner's detections from the analyzer result. A missing or empty list returns
     * without action, so later frames are still examined. On a hit the scanner is closed before
     * the first barcode's raw value is returned as text.
     */
    private fun onScanResult(
        scanner: BarcodeScanner,
        fragment: ScanQrPaymentFragment,
        result: MlKitAnalyzer.Result,
    ) = result
        .getValue(scanner)
        ?.takeIf { it.isNotEmpty() }
        ?.also { scanner.close() }
        ?.get(0)
        // First barcode occurrence is enough
        ?.let { it as Barcode }
        ?.let { fragment.returnQrCode(it.rawValue.toString()) }

    /**
     * Publishes the value under the key qr_code through the nav controller, then leaves this
     * screen.
     */
    private fun returnQrCode(barcodeResult: String) {
        findNavController().setCurrentResult("qr_code", barcodeResult)
        findNavController().navigateUp()
    }

    /**
     * The button opens the app's settings page so the user can grant camera access there.
     */
    fun showCameraNeverAskAgainDialog() {
        alerter.showInfo(
            message = TextResource.IdTextResource(ResourceIds.cameraNeverAskAgainText),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.settingsButtonText),
            primaryButtonAction = { IntentHelper.openAppSettings(requireContext()) },
        )
    }

    /**
     * Same settings action as the never-ask-again case, only with a different message.
     */
    fun showCameraPermissionDeniedDialog() {
        alerter.showInfo(
            message = TextResource.IdTextResource(ResourceIds.cameraPermissionDeniedText),
            primaryButtonTitle = TextResource.IdTextResource(ResourceIds.settingsButtonText),
            primaryButtonAction = { IntentHelper.openAppSettings(requireContext()) },
        )
    }

    /**
     * Attaching the controller to the preview view starts showing frames. In this code it is
     * reached only when camera permission is held.
     */
    fun bindCameraController() {
        binding.preview.controller = cameraController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Configured here but not yet shown: lifecycle binding happens in onCreateView and the
        // preview is attached in bindCameraController.
        cameraController.apply {
            scanner?.close()

            val newScanner = BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder()
                    // QR code
                    .setBarcodeFormats(256).build()
            )
            scanner = newScanner

            // Analysis runs on the cancellable executor, while MlKitAnalyzer delivers results on
            // the main executor, so onScanResult can call navigation directly.
            setImageAnalysisAnalyzer(
                scopedExecutor,
                MlKitAnalyzer(
                    listOf(newScanner),
                    1,
                    ContextCompat.getMainExecutor(requireContext()),
                ) { onScanResult(newScanner, this@ScanQrPaymentFragment, it) }
            )
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binds to the fragment itself, not to its view lifecycle owner, so the camera follows the
        // fragment's lifecycle.
        cameraController.bindToLifecycle(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis executor, then closes the scanner it feeds.
        scopedExecutor.shutdown()
        scanner?.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera helper reacts only to request code 2 and does nothing for other codes.
        onCameraPermissionResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view confirms or requests camera access before the preview is bound.
        requestCameraPermission()
    }
}

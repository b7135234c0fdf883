/*
 * Runs a camera preview with barcode scanning and turns the first decoded barcode into a payment
 * event for the view model. CameraX frames go on a single background executor to an analyzer,
 * which feeds raw values into the fragment's relay. While started, the relay is piped into the
 * view model's actions, and each emitted state is applied back to this fragment through
 * onAttached. The executor must exist before startCamera runs, so it is created in onViewCreated
 * and shut down in onDestroyView.
 */
package at.ixvalor.android.scan2pay.scanner

import app.text.Alerter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.databinding.FragmentScan2PayScannerBinding
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.jakewharton.rxrelay.PublishRelay
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import logging.Logger2
import resources.StringResources
import rx.subscriptions.CompositeSubscription
import result.mapping.BooleanFlag

class ScannerFragment : Hilt_ScannerFragment(LayoutResources.fragment_scan2_pay_scanner) {

	@Inject
	lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

	@Inject
	lateinit var pscAlerter: Alerter

	private val binding by FragmentViewBindingDelegate(FragmentScan2PayScannerBinding::class.java, this)
	private var cameraProvider: ProcessCameraProvider? = null
	private lateinit var cameraExecutor: ExecutorService
	private val viewModel by viewModels<ScannerFragmentViewModel>()
	private val disposables = CompositeSubscription()

	/**
	 * PublishRelay keeps nothing, so a scan emitted while the fragment is stopped and nothing is
	 * subscribed is dropped.
	 */
	private val events: PublishRelay<ScannedValue> = PublishRelay.create()
	/**
	 * Holds the provider captured when the camera was bound, so a successful decode can stop every
	 * use case and end scanning after one result.
	 */
	private class Scan2PayImageAnalyzer(
		private val cameraProvider: ProcessCameraProvider?,
		private val events: PublishRelay<ScannedValue>
	) : ImageAnalysis.Analyzer {

		@SuppressLint("UnsafeOptInUsageError")
		override fun analyze(imageProxy: ImageProxy) {
			val mediaImage = imageProxy.image
			if (mediaImage != null) {
				val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
				val scanner = BarcodeScanning.getClient()
				// Each frame gets its own scanner client, which is closed in the complete listener
				// whether decoding succeeded or failed.
				scanner.process(image)
					.addOnSuccessListener { barcodes ->
						imageProxy.close()
						val first = barcodes.firstOrNull() ?: return@addOnSuccessListener
						val rawValue = first.rawValue ?: return@addOnSuccessListener
						// Only the first barcode with a non-null raw value is used; unbinding
						// stops preview and analysis so the same code is not reported again frame
						// after frame.
						cameraProvider?.unbindAll()
						events.call(ScannedPaymentEvent(rawValue))
					}
					.addOnFailureListener { imageProxy.close() }
					.addOnCompleteListener { scanner.close() }
			}
		}
	}

	fun bindSettingsAction() {
		pscAlerter.showMessage(StringResources.open_app_settings_btn) { IntentHelper.openAppSettings(requireActivity()) }
	}

	fun bindHelpAction() {
		pscAlerter.showMessage(StringResources.open_help_btn) { IntentHelper.openAppSettings(requireActivity()) }
	}

	fun navigateToPaymentInfo(paymentReference: String) {
		val direction = ScannerFragmentDirections.actionScannerToPaymentInfo(paymentReference)
		navigate(direction)
	}

	@SuppressLint("UnsafeOptInUsageError")
	fun startCamera() {
		// isAtLeast(INITIALIZED) is false only in the DESTROYED state, so a retry arriving after
		// the view is gone does nothing.
		if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
			return
		}
		val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

		val viewFinder: PreviewView = binding.viewFinder
		cameraProviderFuture.addListener({ // Add the listener to the cameraProviderFuture, which is triggered when the camera provider is ready; an executor is used to run on the main thread.
			cameraProvider = cameraProviderFuture.get()
			val preview = Preview.Builder().build()
			preview.setSurfaceProvider(viewFinder.surfaceProvider)
			val imageAnalysis = ImageAnalysis.Builder().build()
			imageAnalysis.setAnalyzer(
				cameraExecutor,
				Scan2PayImageAnalyzer(cameraProvider = cameraProvider, events = events)
			)
			try {
				// Unbinds all use cases before rebinding
				unbindCamera()
				// Binding to this fragment lets CameraX stop the camera itself when the fragment's
				// lifecycle ends.
				cameraProvider?.bindToLifecycle(
					this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis
				)
			} catch (exc: Exception) {
				// A binding failure is only logged, leaving the preview blank without telling the
				// user.
				Logger2.error(exc, "Use case binding failed")
			}
		}, ContextCompat.getMainExecutor(requireContext()))
	}

	fun unbindCamera() {
		cameraProvider?.unbindAll()
	}

	fun showError(cause: Throwable) {
		val errorMessage = restApiErrorMessageUtil.errorMessageFor(cause)
		// The error text and the retry label go on separate lines; the alert's action starts the
		// camera again, which rebinds both use cases.
		pscAlerter.showTextMessage(
			"""
        $errorMessage
        ${getString(StringResources.retry)}
      """.trimIndent()
		) { startCamera() }
	}

	fun renderState(model: BooleanFlag) {
		binding.progressBar.visibility = if (model.value) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}

	override fun onDestroyView() {
		// The executor is shut down before the camera is unbound, so analysis is stopped before
		// the view is released.
		cameraExecutor.shutdown()
		unbindCamera()
		super.onDestroyView()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		handleCameraPermissionResult(requestCode, grantResults)
	}

	override fun onStart() {
		super.onStart()
		// Each state carries its own rendering step and applies it to this fragment, so the view
		// model never holds a reference to the view.
		disposables.add(viewModel.state.subscribe { state ->
			state.onAttached(this)
		})
		disposables.add(events.subscribe(viewModel.actions))
	}

	override fun onStop() {
		// Clearing without unsubscribing the composite lets onStart add new subscriptions again on
		// the next start.
		disposables.clear() //unbind
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Created before the permission request so the executor is ready when startCamera runs.
		cameraExecutor = Executors.newSingleThreadExecutor()
		requestCameraPermission()
	}
}

package at.ixvalor.android.scanpin

import android.graphics.Rect
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.camera.core.ExperimentalGetImage
import java.util.concurrent.Executor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import timber.log.Timber

/**
 * Analyzes the frames passed in from the camera and looks for a pin in the recognized text and barcodes.
 */
class PinImageAnalyzer(
    lifecycle: Lifecycle,
    executor: Executor,
    private val imageCropPercentages: MutableLiveData<Pair<Int, Int>>,
    private val scanPinPresenter: ScanPinPresenter
) : ImageAnalysis.Analyzer {

    private val textRecognizer: TextRecognizer =
        TextRecognition.getClient(
            TextRecognizerOptions.Builder()
                .setExecutor(executor)
                .build()
        )
    private val barcodeScanner: BarcodeScanner =
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder()
                .setExecutor(executor)
                .build()
        )

    init {
        // attach lifecycle observers
        lifecycle.addObserver(textRecognizer)
        lifecycle.addObserver(barcodeScanner)
    }

    /**
     * Crops the frame and runs text recognition and barcode scanning on it.
     *
     * @param imageProxy  The image to analyze.
     */
    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val start = SystemClock.elapsedRealtime()

        imageProxy.image?.let {
            // Get the number of degrees the image should be rotated during processing depending on how the device is rotated.
            val rotation = imageProxy.imageInfo.rotationDegrees
            val height = it.height
            val width = it.width
            // Integer division: 1920x480 gives 4 and 1920x1080 gives 1; a zero height would throw.
            val ratio = width / height
            // Convert the input image to the bitmap
            val bitmap = ImageConverter.toBitmap(it)
            var cropRect = Rect(0, 0, width, height)
            // require the cropPercentages
            val cropPercent = this.imageCropPercentages.value ?: run { imageProxy.close(); return }
            // very wide frame: halve the first crop percentage for this frame only
            val cropPercentLandscape =
                if (ratio > 3) Pair(cropPercent.first / 2, cropPercent.second) else cropPercent
            // For 90 and 270 the pair is used as given; otherwise it is swapped. The first factor
            // always crops width, the second crops height.
            val cropPercentageFactor = when (rotation) {
                90, 270 -> Pair(cropPercentLandscape.first / 100f, cropPercentLandscape.second / 100f)
                else -> Pair(cropPercentLandscape.second / 100f, cropPercentLandscape.first / 100f)
            }
            // inset trims each side by half the factor: width 1000 at 0.5 loses 250 per side,
            // keeping the middle 500.
            cropRect.inset(
                (width * cropPercentageFactor.first / 2).toInt(),
                (height * cropPercentageFactor.second / 2).toInt()
            )

            // input image from the rotated and cropped bitmap
            val inputImage = InputImage.fromBitmap(ImageConverter.rotateAndCrop(bitmap, rotation, cropRect), 0)

            // start processing and combine findings
            val pinTask = recognizeText(inputImage)
            val barcodeTask = scanBarcode(inputImage)

            // Both detectors get the same cropped image, and the frame is closed only after both
            // tasks finish.
            Tasks.whenAllComplete(pinTask, barcodeTask).addOnCompleteListener { closeAndLogScan(imageProxy, start, it) }
        }
    }

    private fun recognizeText(
        image: InputImage
    ): Task<Text> {
        // Pass image to the text recognizer
        return textRecognizer.process(image)
            .addOnSuccessListener { visionText ->
                for (block in visionText.textBlocks) {
                    // Only the first text block that yields a pin is reported for this frame.
                    val pin = ScanPinPresenter.extractPin(block.text)
                    if (pin != null) {
                        scanPinPresenter.submitPin(pin)
                        break
                    }
                }
            }
            .addOnFailureListener { Timber.w(it) }
    }

    private fun scanBarcode(image: InputImage): Task<List<Barcode>> {
        // Pass image to the barcode scanner
        return barcodeScanner.process(image)
            .addOnSuccessListener { barcodes ->
                val codeTypes = mutableListOf<Barcode>()
                for (element in barcodes) {
                    if (element.valueType == 7) {
                        codeTypes.add(element)
                    }
                }
                // At most one barcode pin is reported per frame, in addition to any pin from text.
                for (barcode in codeTypes) {
                    val pin = ScanPinPresenter.extractPin(barcode.rawValue)
                    if (pin != null) {
                        scanPinPresenter.submitPin(pin)
                        break
                    }
                }

            }
            .addOnFailureListener { Timber.w(it) }
    }

    private fun closeAndLogScan(image: ImageProxy, start: Long, e: Task<*>) {
        image.close()
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the measured duration.
        Timber.i("#### Scan complete net. Time: ${SystemClock.elapsedRealtime() - start}ms.")
    }
}

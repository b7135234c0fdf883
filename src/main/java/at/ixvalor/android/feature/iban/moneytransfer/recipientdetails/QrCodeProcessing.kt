/*
 * Decodes a QR code from the image at a Uri with ML Kit and hands its raw text to onComplete. Both
 * the success and failure listeners call onComplete, passing the literal "invalid_qr_code" when
 * nothing usable is found.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

import com.google.mlkit.vision.common.InputImage

internal fun processQrCode(
  context: Context,
  imageUri: Uri,
  onComplete: (String) -> Unit,
  lifecycleOwner: LifecycleOwner
) {
  val image = InputImage.fromFilePath(context, imageUri)
  // 256 is the QR code barcode format
  val options = BarcodeScannerOptions.Builder()
    .setBarcodeFormats(256)
    .build()
  val scanner = BarcodeScanning.getClient(options)
  // Ties the scanner to the owner's lifecycle.
  lifecycleOwner.lifecycle.addObserver(scanner)
  scanner.process(image)
    .addOnSuccessListener { barcodes ->
      val barcode = barcodes.firstOrNull()
      // Only the first detected barcode is used; others are ignored.
      if (barcode != null && barcode.format == 256) {
        onComplete(barcodes[0].rawValue ?: "invalid_qr_code")
      } else {
        onComplete("invalid_qr_code")
      }
    }
    .addOnFailureListener {
      onComplete("invalid_qr_code")
    }
}

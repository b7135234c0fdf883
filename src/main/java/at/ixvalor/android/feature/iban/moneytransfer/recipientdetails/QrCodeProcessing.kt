package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import ff.b_2
import ff.c_2

import kf.a_2

/**
 * onComplete gets either the first barcode's text or "invalid_qr_code", so a code whose content is
 * exactly that text reads as a failure.
 */
internal fun processQrCode(
  context: Context,
  imageUri: Uri,
  onComplete: (String) -> Unit,
  lifecycleOwner: LifecycleOwner
) {
  val image = a_2.b(context, imageUri)
  // 256 is the QR code barcode format
  val options = b_2.a_2()
    .b(256)
    .a()
  val scanner = c_2.b(options)
  lifecycleOwner.lifecycle.a(scanner)
  scanner.b(image)
    .h { barcodes ->
      val barcode = barcodes.firstOrNull()
      if (barcode != null && barcode.b() == 256) {
        onComplete(barcodes[0].c()!!)
      } else {
        onComplete("invalid_qr_code")
      }
    }
    .f {
      onComplete("invalid_qr_code")
    }
}

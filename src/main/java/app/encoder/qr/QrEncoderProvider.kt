package app.encoder.qr

import app.barcode.BarcodeWriter
import at.ixvalor.android.core.common.encoder.BarcodeBitmapEncoder
import at.ixvalor.android.core.common.encoder.Encoder
import com.google.zxing.BarcodeFormat

/**
 * Each call creates a fresh writer and a QR encoder.
 */
interface QrEncoderProvider {

    companion object {

        fun createEncoder(): Encoder = BarcodeBitmapEncoder(BarcodeWriter(), BarcodeFormat.QR_CODE)
    }
}

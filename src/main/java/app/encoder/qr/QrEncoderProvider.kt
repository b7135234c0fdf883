/*
 * Builds a QR code encoder by pairing a ZXing MultiFormatWriter with the QR_CODE format inside a
 * BarcodeBitmapEncoder.
 */
package app.encoder.qr

import com.google.zxing.MultiFormatWriter
import at.ixvalor.android.core.common.encoder.BarcodeBitmapEncoder
import at.ixvalor.android.core.common.encoder.Encoder
import com.google.zxing.BarcodeFormat

interface QrEncoderProvider {

    companion object {

        fun createEncoder(): Encoder = BarcodeBitmapEncoder(MultiFormatWriter(), BarcodeFormat.QR_CODE)
    }
}

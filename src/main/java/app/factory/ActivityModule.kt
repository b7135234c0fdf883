package app.factory

import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView
import at.ixvalor.android.core.common.encoder.BarcodeBitmapEncoder
import at.ixvalor.android.core.common.encoder.Encoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import dagger.Module
import dagger.Provides
import formatting.CodeFormatter

/**
 * Provides the encoder for the barcode [type] (a QR code when no type is given) and the formatter
 * of the human readable number (groups of four characters).
 */
@Module
class ActivityModule @JvmOverloads constructor(private val type: CalmeFenBarcodeView.Type? = null) {

    @Provides
    fun provideEncoder(): Encoder = BarcodeBitmapEncoder(
        MultiFormatWriter(),
        when (type) {
            CalmeFenBarcodeView.Type.EAN13 -> BarcodeFormat.EAN_13
            CalmeFenBarcodeView.Type.CODE128, CalmeFenBarcodeView.Type.GS1_128 -> BarcodeFormat.CODE_128
            null -> BarcodeFormat.QR_CODE
        },
    )

    @Provides
    fun provideCodeFormatter(): CodeFormatter = object : CodeFormatter {
        override fun format(code: String): String = code.chunked(4).joinToString(" ")
    }
}

/*
 * Renders text as a barcode bitmap. The ZXing writer and format given at construction turn the
 * content into a bit matrix, which is then painted pixel by pixel in the caller's two colors. Only
 * WriterException is converted, into an EncoderException that carries no cause.
 */
package at.ixvalor.android.core.common.encoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

public class BarcodeBitmapEncoder implements Encoder {

    private final Writer writer;
    private final BarcodeFormat format;

    public BarcodeBitmapEncoder(Writer writer, BarcodeFormat format) {
        this.writer = writer;
        this.format = format;
    }

    @Override
    public Bitmap encode(@NonNull String content, int width, int height, int foregroundColor, int backgroundColor) throws EncoderException {
        Map<EncodeHintType, Object> hint = new EnumMap<>(EncodeHintType.class);
        hint.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Margin 0 asks the writer for no quiet zone around the code, so any border must come from
        // the surrounding layout.
        hint.put(EncodeHintType.MARGIN, 0);

        try {
            BitMatrix bitMatrix = writer.encode(content, format, width, height, hint);

            // Each set bit of the matrix becomes a foreground pixel, every other one a background pixel.
            int iBitMatrixWidth = bitMatrix.getWidth();
            int iBitMatrixHeight = bitMatrix.getHeight();
            // The bitmap size comes from the returned matrix, not from the requested width and
            // height, because the writer decides the final dimensions.
            int[] iPixels = new int[iBitMatrixWidth * iBitMatrixHeight];
            int iOffset;
            for (int iIterationHeight = 0; iIterationHeight < iBitMatrixHeight; iIterationHeight++) {
                // Pixels are stored row by row. With width 100, the bit at x 3, y 2 lands at index
                // 2*100+3 = 203, which matches the stride passed to setPixels.
                iOffset = iIterationHeight * iBitMatrixWidth;
                for (int iInternIterationWidth = 0; iInternIterationWidth < iBitMatrixWidth; iInternIterationWidth++) {
                    iPixels[iOffset + iInternIterationWidth] = bitMatrix.get(iInternIterationWidth, iIterationHeight) ? foregroundColor : backgroundColor;
                }
            }
            Bitmap returnedBitMap = Bitmap.createBitmap(iBitMatrixWidth, iBitMatrixHeight, Bitmap.Config.ARGB_8888);
            returnedBitMap.setPixels(iPixels, 0, iBitMatrixWidth, 0, 0, iBitMatrixWidth, iBitMatrixHeight);
            return returnedBitMap;
        } catch (WriterException exRefimpl) {
            throw new EncoderException();
        }
    }
}

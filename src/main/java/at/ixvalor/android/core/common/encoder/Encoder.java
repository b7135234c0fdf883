package at.ixvalor.android.core.common.encoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Simple interface for an Android bitmap encoder.
 */
public interface Encoder {
    /**
     * Exception that is thrown when an error occurs while encoding.
     */
    class EncoderException extends Exception {
        /**
         * Needed because Exception is Serializable. The exception has no message or cause, so
         * callers learn only that encoding failed, not why.
         */
        private static final long serialVersionUID = -8970272731466599414L;
    }

    /**
     * Encodes a given string into a bitmap.
     *
     * @param content         content string to encode.
     * @param width           width of the desired bitmap.
     * @param height          height of the desired bitmap
     * @param foregroundColor foreground color of the resulting bitmap (e.g., Color.BLACK).
     * @param backgroundColor background color of the resulting bitmap (e.g., Color.WHITE).
     * @return resulting bitmap.
     * @throws EncoderException when an error occurred during encoding.
     */
    Bitmap encode(@NonNull String content, int width, int height, int foregroundColor,
                  int backgroundColor) throws EncoderException;

}

package app.camera;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;

/** Default implementations of {@link ImageAnalysis.Analyzer} methods. */

public final class ImageInfoDefaults {

    /**
     * Default target resolution: none.
     */
    @Nullable
    public static Size getSize(ImageAnalysis.Analyzer analyzer) {
        // Null means no preferred resolution is requested.
        return null;
    }

    /**
     * Default target coordinate system: 0.
     */
    public static int getRotationDegrees(ImageAnalysis.Analyzer analyzer) {
        // Always 0, whichever analyzer is passed in.
        return 0;
    }

    /**
     * Default transform update.
     */
    public static void applyMatrix(ImageAnalysis.Analyzer analyzer, @Nullable Matrix matrix) {
        // No-op by default.
    }
}

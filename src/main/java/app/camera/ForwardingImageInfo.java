/*
 * Forwards only frame analysis to the wrapped analyzer. Target resolution, coordinate system and
 * transform updates come from ImageInfoDefaults, which give null and 0 and do nothing on a
 * transform. Any overrides of those three methods in the wrapped analyzer are never called through
 * this wrapper.
 */
package app.camera;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/** Analyzer wrapper; analysis goes to the wrapped analyzer, the other methods use the defaults. */

public final class ForwardingImageInfo implements ImageAnalysis.Analyzer {

    /**
     * Public and final, so callers can read the inner analyzer; the constructor stores it without
     * a null check.
     */
    public final ImageAnalysis.Analyzer wrapped;

    public ForwardingImageInfo(ImageAnalysis.Analyzer wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageInfoDefaults.getSize(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return ImageInfoDefaults.getRotationDegrees(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        ImageInfoDefaults.applyMatrix(this, matrix);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // Each frame is handed straight on, and this wrapper does not close the ImageProxy itself.
        wrapped.analyze(imageProxy);
    }
}

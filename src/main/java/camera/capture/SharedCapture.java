package camera.capture;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A camera shared by several outputs: {@link Control} takes one JPEG still capture for all of them.
 */
public final class SharedCapture {

    private SharedCapture() {
    }

    /** Takes one still capture with the given JPEG quality (1..100) and rotation in degrees. */
    public interface Control {
        @NonNull
        ListenableFuture<Void> capture(int jpegQuality, int rotationDegrees);
    }
}

/*
 * Wraps a camera control in a ForwardingCameraControl and overrides only still capture submission,
 * handing it to a SharedCapture.Control as one capture call. submitStillCaptureRequests accepts
 * exactly one CaptureConfig and reads its JPEG quality and rotation from the implementation
 * options. It then wraps the single future returned by the capture factory in a future of a list.
 */
package camera.capture;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ForwardingCameraControl;

import java.util.Objects;

import java.util.Collections;
import java.util.List;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Camera control that forwards to another control and hands a single still capture request
 * to a {@link SharedCapture.Control}.
 */
@RequiresApi(api = 21)
public class SingleCaptureProcessor extends ForwardingCameraControl {

    private final SharedCapture.Control captureFactory;

    SingleCaptureProcessor(
            @NonNull CameraControlInternal cameraControl,
            @NonNull SharedCapture.Control captureFactory) {
        super(cameraControl);
        this.captureFactory = captureFactory;
    }

    /** Gets the JPEG quality for the image. */
    private int getJpegQuality(@NonNull CaptureConfig config) {
        // Falls back to 100 when the config sets no JPEG quality.
        Integer quality = config.getImplementationOptions().retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(quality);
        return quality;
    }

    /** Gets the orientation of the image. */
    private int getOrientation(@NonNull CaptureConfig config) {
        // Falls back to 0 when the config sets no rotation.
        Integer rotation = config.getImplementationOptions().retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotation);
        return rotation;
    }

    @NonNull
    @Override
    public ListenableFuture<List<Void>> submitStillCaptureRequests(
            @NonNull List<CaptureConfig> captureConfigs, int sessionId, int template) {
        // Any other size, including an empty list, throws IllegalArgumentException before the
        // capture factory is called.
        Preconditions.checkArgument(captureConfigs.size() == 1, "Only support one capture config.");

        // allAsList turns the single capture future into a future of a one-element list, which
        // fails if that capture fails.
        return Futures.allAsList(
                Collections.singletonList(
                        captureFactory.capture(getJpegQuality(captureConfigs.get(0)),
                                getOrientation(captureConfigs.get(0)))));
    }
}

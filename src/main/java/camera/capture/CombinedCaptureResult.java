package camera.capture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;

/**
 * {@link CameraCaptureResult} that carries a {@link TagBundle} and takes its capture states and
 * timestamp from a delegate result if there is one.
 */
@RequiresApi(api = 21)
public class CombinedCaptureResult implements CameraCaptureResult {
    /** Delegate camera result or {@code null}. */
    @Nullable
    private final CameraCaptureResult delegate;
    /**
     * Read only when there is no delegate; -1 means no timestamp was given and makes getTimestamp
     * throw.
     */
    private final long fallbackTimestamp;
    @NonNull
    private final TagBundle metadata;

    /**
     * Creates a combined capture result from a delegate camera result and metadata.
     *
     * <p>Capture states and the timestamp are taken from the delegate.
     */
    public CombinedCaptureResult(@NonNull TagBundle metadata, @Nullable CameraCaptureResult delegate) {
        // With a null delegate this gives UNKNOWN states and a getTimestamp that throws, since the
        // fallback is -1.
        this(delegate, metadata, -1);
    }

    /**
     * Creates a combined capture result from metadata.
     *
     * @param metadata  {@link TagBundle} returned by {@link #getTagBundle()}.
     * @param timestamp timestamp returned by {@link #getTimestamp()}.
     */
    public CombinedCaptureResult(@NonNull TagBundle metadata, long timestamp) {
        // Passing -1 here is the same as passing no timestamp, so getTimestamp throws for it.
        this(/*delegate=*/null, metadata, timestamp);
    }

    private CombinedCaptureResult(@Nullable CameraCaptureResult delegate, @NonNull TagBundle metadata,
                                  long fallbackTimestamp) {
        this.delegate = delegate;
        this.metadata = metadata;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    @NonNull
    @Override
    public TagBundle getTagBundle() {
        return metadata;
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AwbState getAwbState() {
        // Without a delegate every capture state reports UNKNOWN.
        return delegate == null ? CameraCaptureMetaData.AwbState.UNKNOWN : delegate.getAwbState();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.FlashState getFlashState() {
        return delegate == null ? CameraCaptureMetaData.FlashState.UNKNOWN : delegate.getFlashState();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AeState getAeState() {
        return delegate == null ? CameraCaptureMetaData.AeState.UNKNOWN : delegate.getAeState();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AfState getAfState() {
        return delegate == null ? CameraCaptureMetaData.AfState.UNKNOWN : delegate.getAfState();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AfMode getAfMode() {
        return delegate == null ? CameraCaptureMetaData.AfMode.UNKNOWN : delegate.getAfMode();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AeMode getAeMode() {
        return delegate == null ? CameraCaptureMetaData.AeMode.UNKNOWN : delegate.getAeMode();
    }

    @NonNull
    @Override
    public CameraCaptureMetaData.AwbMode getAwbMode() {
        return delegate == null ? CameraCaptureMetaData.AwbMode.UNKNOWN : delegate.getAwbMode();
    }

    @Override
    public long getTimestamp() {
        // A delegate's timestamp always wins; the fallback is never read while a delegate exists.
        if (delegate != null) {
            return delegate.getTimestamp();
        }

        // -1 marks that no timestamp was passed in.
        if (fallbackTimestamp != -1) {
            return fallbackTimestamp;
        }

        // Reached only with no delegate and a fallback of -1.
        throw new IllegalStateException("No timestamp is available.");
    }
}

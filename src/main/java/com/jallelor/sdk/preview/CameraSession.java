/*
 * Exposes the parts of one camera preview session through getters marked non-null, so callers
 * reach the frame sink, preview configuration and other collaborators from a single object.
 */
package com.jallelor.sdk.preview;

import org.jetbrains.annotations.NotNull;

public interface CameraSession {

    @NotNull
    FrameSink getFrameSink();

    @NotNull
    ActionHandler getDisplay();

    @NotNull
    PreviewConfig getPreviewConfig();

    @NotNull
    FloatSupplier getCameraSource();

    @NotNull
    ByteWriterApi getFrameProcessor();

    @NotNull
    FlowCollector2 getEventSink();

    @NotNull
    ProgressReporter getStatus();

}

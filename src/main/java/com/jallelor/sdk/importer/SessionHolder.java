/*
 * Keeps a camera session and a frame index as a mutable pair that configure replaces together.
 */
package com.jallelor.sdk.importer;

import com.jallelor.sdk.cameray.CameraSession;

import org.jetbrains.annotations.Nullable;

public final class SessionHolder {

    private CameraSession session;
    private int frameIndex;

    @Nullable
    public final CameraSession getSession() {
        return this.session;
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    /**
     * Before any call, the getters yield null and zero.
     */
    public final void configure(@Nullable CameraSession session, int frameIndex) {
        this.session = session;
        this.frameIndex = frameIndex;
    }
}

/*
 * Describes preview setup: awaiting a frame in suspend style, a clock, an aspect ratio, a frame
 * listener and the list of supported preview sizes.
 */
package com.jallelor.sdk.preview;

import android.util.Size;

import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.utils.LongWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreviewConfig {

    /**
     * Suspend-style wait: the Continuation resumes the caller, and the nullable Object return
     * follows the Kotlin suspend convention.
     */
    @Nullable
    Object awaitFrame(@NotNull LongWrapper timeoutMillis, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    LongWrapper getClock();

    float getAspectRatio();

    void setListener(@NotNull CameraFrame listener);

    void onPreviewSizes(@NotNull List<Size> sizes);
}

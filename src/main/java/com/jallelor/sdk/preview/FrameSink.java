/*
 * Receives camera frames through processFrame and has start, stop and release calls that control
 * the sink's lifecycle.
 */
package com.jallelor.sdk.preview;

import com.jallelor.sdk.utils.LongWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrameSink {

    /**
     * The nullable Object return and the trailing Continuation give this method the shape of a
     * Kotlin suspend function as seen from Java.
     */
    @Nullable
    Object processFrame(@NotNull LongWrapper timestamp, @NotNull LongWrapper deltaTime, @NotNull Continuation<? super Unit> complete);

    void start();

    void stop();

    void release();

}

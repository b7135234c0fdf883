/*
 * Declares a byte output target and a nested listener whose callbacks receive text, messages, raw
 * bytes, and start and end markers.
 */
package com.jallelor.sdk.sink;

import org.jetbrains.annotations.NotNull;

public interface ByteSink {
    void writeBytes(@NotNull byte[] bytes);

    public interface LogListener {
        void logText(@NotNull String text);

        void logStart();

        void logEnd();

        void logMessage(@NotNull String message);

        void logBytes(@NotNull byte[] bytes);

    }
}

/*
 * Declares a two-way conversion: serialize turns a ClientEvent and an int session version into
 * bytes, and parse turns bytes into a ParsedMessage.
 */
package com.jallelor.sdk.codec;

import com.jallelor.sdk.doubles.ClientEvent;
import com.jallelor.sdk.protocol.ParsedMessage;

import org.jetbrains.annotations.NotNull;

public interface ByteCodec {
    @NotNull
    byte[] serialize(@NotNull ClientEvent newData, int sessionVersion);

    @NotNull
    ParsedMessage parse(@NotNull byte[] data);
}

/*
 * Immutable value holding a start time, a timestamp and a supplementary flag. equals and hashCode
 * both cover all three fields, so two nodes with the same values act as one key in hash-based
 * collections.
 */
package com.jallelor.sdk.flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChunkNode {
    private final long startTimeFPS;
    private final long timestamp;
    private final boolean isSupplementary;

    public ChunkNode(long startTimeFPS, long timestamp, boolean isSupplementary) {
        this.startTimeFPS = startTimeFPS;
        this.timestamp = timestamp;
        this.isSupplementary = isSupplementary;
    }

    public final long getStartTimeFPS() {
        return startTimeFPS;
    }

    public final boolean isSupplementary() {
        return isSupplementary;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // A null argument fails instanceof and yields false. Because the class is final, equality
        // stays symmetric.
        if (!(obj instanceof ChunkNode)) return false;
        ChunkNode that = (ChunkNode) obj;
        if (this.startTimeFPS != that.startTimeFPS) return false;
        if (this.timestamp != that.timestamp) return false;
        if (this.isSupplementary != that.isSupplementary) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31. With startTimeFPS=1, timestamp=2 and supplementary
        // true, the steps are 1, then 31+2=33, then 33*31+1=1024.
        int result = Long.hashCode(startTimeFPS);
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + (isSupplementary ? 1 : 0);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        return "HeldFrameData(" +
                "startTimeFPS=" + startTimeFPS + ", " +
                "timestamp=" + timestamp + ", " +
                "isSupplementary=" + isSupplementary + ")";
    }
}

/*
 * Immutable time window of start and end milliseconds, built fluently with both bounds defaulting
 * to 0; startMs is protobuf field 1 and endMs is field 2.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeWindow {
    private static final TimeWindow DEFAULT_INSTANCE;
    private final long endMs;
    private final long startMs;

    public static final class TimeWindowBuilder {
        private long endMs = 0L;
        private long startMs = 0L;

        TimeWindowBuilder() {
        }

        public TimeWindow build() {
            // Arguments go in start-then-end order, the reverse of the field declarations; nothing
            // is checked, so an end before the start is accepted.
            return new TimeWindow(this.startMs, this.endMs);
        }

        public TimeWindowBuilder setEndMs(long endMs) {
            this.endMs = endMs;
            return this;
        }

        public TimeWindowBuilder setStartMs(long startMs) {
            this.startMs = startMs;
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = newBuilder().build();
    }

    TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static TimeWindowBuilder newBuilder() {
        return new TimeWindowBuilder();
    }

    @Protobuf(tag = 2)
    public long getEndMs() {
        return this.endMs;
    }

    @Protobuf(tag = 1)
    public long getStartMs() {
        return this.startMs;
    }
}

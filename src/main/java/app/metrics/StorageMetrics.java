/*
 * Immutable pair of cache sizes, current (protobuf field 1) and maximum (field 2), assembled with
 * a fluent builder whose unset sizes stay 0.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class StorageMetrics {
    /**
     * Both sizes are 0 in this default instance.
     */
    private static final StorageMetrics DEFAULT_INSTANCE;
    private final long currentCacheSize;
    private final long maxCacheSize;

    public static final class StorageMetricsBuilder {
        private long currentCacheSize = 0L;
        private long maxCacheSize = 0L;

        StorageMetricsBuilder() {
        }

        public StorageMetrics build() {
            // No relation between the two sizes is checked, so a current size above the maximum,
            // or negative values, pass through unchanged.
            return new StorageMetrics(this.currentCacheSize, this.maxCacheSize);
        }

        public StorageMetricsBuilder setCurrentCacheSize(long currentCacheSize) {
            this.currentCacheSize = currentCacheSize;
            return this;
        }

        public StorageMetricsBuilder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = newBuilder().build();
    }

    /**
     * Package-private; instances come from newBuilder().build().
     */
    StorageMetrics(long currentCacheSize, long maxCacheSize) {
        this.currentCacheSize = currentCacheSize;
        this.maxCacheSize = maxCacheSize;
    }

    public static StorageMetricsBuilder newBuilder() {
        return new StorageMetricsBuilder();
    }

    @Protobuf(tag = 1)
    public long getCurrentCacheSize() {
        return this.currentCacheSize;
    }

    @Protobuf(tag = 2)
    public long getMaxCacheSize() {
        return this.maxCacheSize;
    }
}

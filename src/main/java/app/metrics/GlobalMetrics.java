/*
 * Immutable wrapper around a single StorageMetrics value, encoded as protobuf field 1 and built
 * through a fluent builder whose storage metrics default to null.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

public final class GlobalMetrics {
    /**
     * All-default instance whose storage metrics are null, since the builder sets nothing.
     */
    private static final GlobalMetrics DEFAULT_INSTANCE;
    private final StorageMetrics storageMetrics;

    public static final class GlobalMetricsBuilder {
        private StorageMetrics storageMetrics = null;

        GlobalMetricsBuilder() {
        }

        public GlobalMetrics build() {
            return new GlobalMetrics(this.storageMetrics);
        }

        public GlobalMetricsBuilder setStorageMetrics(StorageMetrics storageMetrics) {
            this.storageMetrics = storageMetrics;
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = newBuilder().build();
    }

    /**
     * Package-private, so outside callers go through newBuilder.
     */
    GlobalMetrics(StorageMetrics storageMetrics) {
        this.storageMetrics = storageMetrics;
    }

    public static GlobalMetricsBuilder newBuilder() {
        return new GlobalMetricsBuilder();
    }

    @Protobuf(tag = 1)
    public StorageMetrics getStorageMetrics() {
        return this.storageMetrics;
    }
}

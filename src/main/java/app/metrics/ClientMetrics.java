/*
 * Holds one immutable client metrics report, built through a fluent builder and encoded to
 * protobuf bytes by toByteArray. The report holds a time window, per-log-source metrics, global
 * metrics and a source string. The Protobuf tags on the getters give the wire field numbers:
 * window 1, log source metrics 2, global metrics 3, source 4.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;

public final class ClientMetrics {
    /**
     * Instance with every builder default: null window and global metrics, an empty list and an
     * empty source.
     */
    private static final ClientMetrics DEFAULT_INSTANCE;
    private final GlobalMetrics globalMetrics;
    private final List<LogSourceMetrics> logSourceMetrics;
    private final String source;
    private final TimeWindow window;

    public static final class ClientMetricsBuilder {
        private GlobalMetrics globalMetrics = null;
        private List<LogSourceMetrics> logSourceMetrics = new ArrayList();
        private String source = "";
        private TimeWindow window = null;

        ClientMetricsBuilder() {
        }

        public ClientMetricsBuilder addLogSourceMetrics(LogSourceMetrics logSourceMetric) {
            this.logSourceMetrics.add(logSourceMetric);
            return this;
        }

        public ClientMetrics build() {
            // unmodifiableList wraps rather than copies, so entries added to this builder after
            // build still appear in the built report's list.
            return new ClientMetrics(this.window, Collections.unmodifiableList(this.logSourceMetrics), this.globalMetrics, this.source);
        }

        public ClientMetricsBuilder setGlobalMetrics(GlobalMetrics globalMetrics) {
            this.globalMetrics = globalMetrics;
            return this;
        }

        public ClientMetricsBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public ClientMetricsBuilder setWindow(TimeWindow window) {
            this.window = window;
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = newBuilder().build();
    }

    /**
     * Package-private, so code outside app.metrics creates instances only through newBuilder.
     */
    ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics, String source) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.source = source;
    }

    public static ClientMetricsBuilder newBuilder() {
        return new ClientMetricsBuilder();
    }

    @Protobuf(tag = 3)
    public GlobalMetrics getGlobalMetrics() {
        return this.globalMetrics;
    }

    @Protobuf(tag = 2)
    public List<LogSourceMetrics> getLogSourceMetrics() {
        return this.logSourceMetrics;
    }

    @Protobuf(tag = 4)
    public String getSource() {
        return this.source;
    }

    @Protobuf(tag = 1)
    public TimeWindow getWindow() {
        return this.window;
    }

    /**
     * Encodes the getters' tagged values with the datatransport proto encoder.
     */
    public byte[] toByteArray() {
        return ProtoEncoderDoNotUse.encode(this);
    }
}

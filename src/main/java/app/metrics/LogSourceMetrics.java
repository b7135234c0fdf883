/*
 * Immutable per-log-source metrics record pairing a source name (protobuf field 1) with a list of
 * dropped-event entries (field 2). It is created through a fluent builder that defaults to an
 * empty name and an empty list.
 */
package app.metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogSourceMetrics {
    private static final LogSourceMetrics DEFAULT_INSTANCE;
    private final List<LogEventDropped> logEventDroppedList;
    private final String logSource;

    public static final class LogSourceMetricsBuilder {
        private List<LogEventDropped> logEventDroppedList = new ArrayList();
        private String logSource = "";

        LogSourceMetricsBuilder() {
        }

        public LogSourceMetrics build() {
            // The list is wrapped, not copied: later changes to the builder's list, or to a list
            // passed to setLogEventDroppedList, stay visible through the built record.
            return new LogSourceMetrics(this.logSource, Collections.unmodifiableList(this.logEventDroppedList));
        }

        public LogSourceMetricsBuilder setLogEventDroppedList(List<LogEventDropped> logEventDroppedList) {
            // Stores the caller's list itself, so the built record shares it; passing null makes
            // build throw NullPointerException, because unmodifiableList rejects null.
            this.logEventDroppedList = logEventDroppedList;
            return this;
        }

        public LogSourceMetricsBuilder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = newBuilder().build();
    }

    LogSourceMetrics(String logSource, List<LogEventDropped> logEventDroppedList) {
        this.logSource = logSource;
        this.logEventDroppedList = logEventDroppedList;
    }

    public static LogSourceMetricsBuilder newBuilder() {
        return new LogSourceMetricsBuilder();
    }

    @Protobuf(tag = 2)
    public List<LogEventDropped> getLogEventDroppedList() {
        return this.logEventDroppedList;
    }

    @Protobuf(tag = 1)
    public String getLogSource() {
        return this.logSource;
    }
}

/*
 * Declares how a dropped event is recorded with its byte count, reason and name, plus getClock and
 * flush.
 */
package app.transport2;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import app.metrics.ClientMetrics;

public interface DroppedEventRecorder {
    ClientMetrics getClock();
    void recordDroppedEvent(long bytes, LogEventDropped.Reason reason, String event);
    void flush();
}

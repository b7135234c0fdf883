/*
 * Declares a closeable store, annotated for worker threads, that persists events per
 * TransportContext and hands them back as PersistedEvent records. It also keeps a long value per
 * context through recordNextCallTime and getNextCallTime.
 */
package app.transport2;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

@WorkerThread
public interface EventStore extends Closeable {
    /**
     * Stores the event for the context; null when it was not stored.
     */
    @Nullable
    PersistedEvent persist(TransportContext transportContext, EventInternal event);

    long getNextCallTime(TransportContext transportContext);
    @Nullable
    PersistedEvent findEvent(TransportContext transportContext, EventInternal event);
    Iterable<TransportContext> getTransportContexts();

    boolean hasPendingEvents(TransportContext transportContext);

    int cleanUp();
    void recordFailure(Iterable<PersistedEvent> events);
    void recordNextCallTime(TransportContext transportContext, long l);

    /**
     * loadBatch, recordFailure and deleteEvents all take PersistedEvent values, so a batch read
     * here can be passed back to either of them.
     */
    Iterable<PersistedEvent> loadBatch(TransportContext transportContext);

    void deleteEvents(Iterable<PersistedEvent> events);
}

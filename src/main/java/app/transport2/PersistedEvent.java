package app.transport2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * An event as the EventStore keeps it: its store id, the transport context and the event itself.
 */
public abstract class PersistedEvent {
    public abstract long getEventId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();
}

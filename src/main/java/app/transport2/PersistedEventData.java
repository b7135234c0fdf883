/*
 * Holds one stored event as an immutable value made of its numeric id, its TransportContext and
 * its EventInternal payload. equals, hashCode and toString are all based on these three fields,
 * and it is the concrete PersistedEvent type in this package.
 */
package app.transport2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

final class PersistedEventData extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    PersistedEventData(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // A null context or event fails here rather than later, since equals and hashCode
        // dereference both fields without checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public long getEventId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PersistedEvent, not only this class, by comparing through its getters.
        if (o instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) o;
            return id == that.getEventId()
                    && transportContext.equals(that.getTransportContext())
                    && event.equals(that.getEvent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in and then multiplied by 1000003, so the order of the fields
        // changes the result.
        int h = 1000003;
        // Folds the 64-bit id into an int by xoring its halves. Id 1 gives 1, and id 4294967296
        // also gives 1.
        h ^= (int) (id ^ (id >>> 32));
        h *= 1000003;
        h ^= transportContext.hashCode();
        h *= 1000003;
        h ^= event.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
    }

}

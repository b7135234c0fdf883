/*
 * Serializes ODP events into a JSON array by letting Gson reflect over the event objects.
 */
package app.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.optimizely.ab.odp.ODPEvent;

import java.util.List;

import com.optimizely.ab.odp.serializer.ODPJsonSerializer;

public class GsonEventSerializer implements ODPJsonSerializer {
    @Override
    public String serializeEvents(List<ODPEvent> events) {
        // serializeNulls writes null fields as explicit JSON nulls instead of dropping them; a new
        // Gson is built on every call.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(events);
    }
}

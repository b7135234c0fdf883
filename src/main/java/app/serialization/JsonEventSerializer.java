/*
 * Serializes ODP events into a JSON array string with org.json, building one object per event that
 * holds type, action and, when present, identifiers and data. Null data values are replaced by
 * JSONObject.NULL so their keys survive in the output. Any failure is rethrown unchecked through
 * rethrow.
 */
package app.serialization;

import com.optimizely.ab.odp.ODPEvent;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.optimizely.ab.odp.serializer.ODPJsonSerializer;

public class JsonEventSerializer implements ODPJsonSerializer {

    private static Object toJsonValue(Object value) {
        // org.json's put removes a key whose value is null, so NULL keeps the key as an explicit
        // JSON null.
        return value == null ? JSONObject.NULL : value;
    }

    @Override
    public String serializeEvents(List<ODPEvent> events) {
        try {
            JSONArray root = new JSONArray();
            for (ODPEvent odpEvent : events) {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", odpEvent.getType());
                eventObj.put("action", odpEvent.getAction());
                // When identifiers or data are null the key is left out entirely, while an empty
                // map still gives an empty object.
                if (odpEvent.getIdentifiers() != null) {
                    JSONObject identifiers = new JSONObject();
                    for (Map.Entry<String, String> entry : odpEvent.getIdentifiers().entrySet()) {
                        // Identifier values are passed as they are, so a null value here leaves
                        // that key out.
                        identifiers.put(entry.getKey(), entry.getValue());
                    }
                    eventObj.put("identifiers", identifiers);
                }
                if (odpEvent.getData() != null) {
                    JSONObject data = new JSONObject();
                    for (Map.Entry<String, Object> entry : odpEvent.getData().entrySet()) {
                        data.put(entry.getKey(), toJsonValue(entry.getValue()));
                    }
                    eventObj.put("data", data);
                }
                root.put(eventObj);
            }
            return root.toString();
        } catch (Throwable th) {
            // rethrow itself throws, so this throw is never reached; it is there only so the
            // method compiles without a return.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // whether it is checked or not.
        throw (T) th;
    }
}

/*
 * Serializes ODP events into a JSON array string with json-simple, building one object per event
 * that holds type, action and, when they are not null, the identifiers and data maps.
 */
package app.serialization;

import com.optimizely.ab.odp.ODPEvent;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.optimizely.ab.odp.serializer.ODPJsonSerializer;

public class JsonSimpleEventSerializer implements ODPJsonSerializer {
    @Override
    public String serializeEvents(List<ODPEvent> events) {
        JSONArray root = new JSONArray();

        for (ODPEvent odpEvent : events) {
            // json-simple's JSONObject is a HashMap, so keys may come out in a different order
            // from the one they were put in.
            JSONObject eventObj = new JSONObject();
            eventObj.put("type", odpEvent.getType());
            eventObj.put("action", odpEvent.getAction());
            if (odpEvent.getIdentifiers() != null) {
                JSONObject identifiers = new JSONObject();
                for (Map.Entry<String, String> entry : odpEvent.getIdentifiers().entrySet()) {
                    identifiers.put(entry.getKey(), entry.getValue());
                }
                eventObj.put("identifiers", identifiers);
            }
            if (odpEvent.getData() != null) {
                JSONObject data = new JSONObject();
                for (Map.Entry<String, Object> entry : odpEvent.getData().entrySet()) {
                    // Values are stored as they are, so a null is written as JSON null and other
                    // objects follow json-simple's own writing rules.
                    data.put(entry.getKey(), entry.getValue());
                }
                eventObj.put("data", data);
            }
            // add is used because json-simple's JSONArray is a List.
            root.add(eventObj);
        }
        return root.toJSONString();
    }
}

package at.ixvalor.android.core.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Converts a map into an object of the given type using Gson
 */
public class GsonMapConverter {

    private final Gson gson;

    public GsonMapConverter(final Gson gson) {
        this.gson = gson;
    }

    /**
     * Goes through a JSON tree, so values are converted by Gson's rules. For example, an Integer 5
     * in the map can fill a BigDecimal field.
     */
    public <T> T convert(final Map<String, Object> map, final Class<T> into) {
        JsonElement jsonElement = gson.toJsonTree(map);
        return gson.fromJson(jsonElement, into);
    }
}

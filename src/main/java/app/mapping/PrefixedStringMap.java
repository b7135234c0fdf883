package app.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import formatting.MapFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds String key value pairs and copies them into a map whose keys carry a prefix.
 */
@VisibleForTesting
public class PrefixedStringMap {

    final Map<String, String> entries = new HashMap<>();

    /**
     * Returns a new map with the same values but with a prefixed string as key in addition
     * to it`s original key string.
     *
     * @param prefix   prefix
     * @return map with prefixed key strings
     */
    @NonNull
    public final Map<String, String> withPrefix(@NonNull String prefix) {
        // Only prefixed keys go into the result, e.g. prefix "p_" and key "id" give "p_id"; a null
        // key becomes "p_null". The entries map is left unchanged.
        Map<String, String> resultMap = new HashMap<>();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            resultMap.put(
                prefix.concat(String.valueOf(entry.getKey())),
                entry.getValue()
            );
        }

        return resultMap;
    }

    @NonNull
    @Override
    public String toString() {
        return MapFormatter.format(entries);
    }

}

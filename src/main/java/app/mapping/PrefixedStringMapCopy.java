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
public class PrefixedStringMapCopy {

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
        // Same logic as PrefixedStringMap: prefix "p_" on key "id" gives "p_id", a null key gives
        // "p_null", original keys are not kept, and entries is untouched.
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

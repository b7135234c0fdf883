package formatting;

import java.util.Map;

/**
 * Writes a string map as "{key=value, key2=value2}" in the map's iteration order.
 */
public final class MapFormatter {

    private MapFormatter() {
    }

    public static String format(Map<String, String> map) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (out.length() > 1) {
                out.append(", ");
            }
            out.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return out.append('}').toString();
    }
}

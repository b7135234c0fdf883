/*
 * Synchronous lookup of named boolean flags for a given flag type.
 */
package app.storage2;

import java.util.Map;

public interface FlagsSource {
	Map<String, Boolean> get(String flagType);
}

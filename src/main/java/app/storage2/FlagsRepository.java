/*
 * Contract for loading string-keyed boolean flags asynchronously, either for a tenant or by fetch
 * interval.
 */
package app.storage2;

import java.util.Map;

import rx.Observable;

public interface FlagsRepository {
	Observable<Map<String, Boolean>> fetchFlags(String tenantOU);
	Observable<Map<String, Boolean>> fetchFlagsSince(long remoteFetchMinInterval);
}

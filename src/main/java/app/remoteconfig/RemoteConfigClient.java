/*
 * Fetches flag maps from the remote service, either by country code or by customer id. Both
 * requests pass the same two fixed leading arguments.
 */
package app.remoteconfig;

import app.storage2.FlagsRepository;
import at.ixvalor.android.common.config.RemoteConfigRetrofitService;

import java.util.Map;

import rx.Observable;

public class RemoteConfigClient implements FlagsRepository {

    private final RemoteConfigRetrofitService service;

    RemoteConfigClient(final RemoteConfigRetrofitService service) {
        this.service = service;
    }

    /**
     * Both unwrap helpers return the response map as it is. The raw Map type lets it pass as
     * Map<String, Boolean> without any check of its contents.
     */
    private static Map unwrapByCountry(Map response) {
        return response;
    }

    private static Map unwrapById(Map response) {
        return response;
    }

    @Override
    public Observable<Map<String, Boolean>> fetchFlags(String countryCode) {
        return service.getConfig("MOBILE_APP", "PSC", countryCode)
                .map(RemoteConfigClient::unwrapByCountry);
    }

    @Override
    public Observable<Map<String, Boolean>> fetchFlagsSince(long customerId) {
        return service.getConfig("MOBILE_APP", "PSC", customerId)
                .map(RemoteConfigClient::unwrapById);
    }

}

/*
 * Chooses where remote flags are fetched from each time it is called. Once the session holds a
 * customer id, the flags are fetched by that id; otherwise they are fetched by the current country
 * code. Either way, the repository's Observable is returned unchanged.
 */
package app.remoteconfig;

import country.CountryProvider;
import app.storage2.FlagsRepository;
import at.ixvalor.android.core.common.SessionInfo;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ConfigLoader implements Func1<Void, Observable<Map<String, Boolean>>> {

    private final CountryProvider countryProvider;
    private final FlagsRepository configSource;
    private final SessionInfo sessionStore;

    ConfigLoader(final FlagsRepository configSource, final CountryProvider countryProvider, final SessionInfo sessionStore) {
        this.countryProvider = countryProvider;
        this.configSource = configSource;
        this.sessionStore = sessionStore;
    }

    private Observable<Map<String, Boolean>> fetchRemote() {
        String countryCode = countryProvider.getCountryCode();
        return configSource.fetchFlags(countryCode);
    }

    @Override
    public Observable<Map<String, Boolean>> call(Void aVoid) {
        SessionInfo.CustomerId customerId = sessionStore.getCustomerId();
        // The Void argument is never read. An unset id means no customer is known, so the
        // country-wide config is requested instead.
        if (customerId.isUnset()) return fetchRemote();
        else return configSource.fetchFlagsSince(customerId.id);
    }

}

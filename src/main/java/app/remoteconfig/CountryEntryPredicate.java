/*
 * Wraps a flag name as a stream filter that keeps a country entry only when that country's map
 * holds Boolean.TRUE for the flag.
 */
package app.remoteconfig;

import java.util.Map;
import java.util.function.Predicate;

public final class CountryEntryPredicate implements Predicate<Map.Entry<String, Map<String, Boolean>>> {
    public final String flag;

    public CountryEntryPredicate(String flag) {
        this.flag = flag;
    }

    @Override
    public final boolean test(Map.Entry<String, Map<String, Boolean>> entry) {
        return CountryFlags.matchesCountry(flag, entry);
    }
}

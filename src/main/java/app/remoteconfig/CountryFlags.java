/*
 * Serves a fixed, built-in table of boolean flags per two-letter country code as a FlagsSource.
 * The table is built once in the constructor. get hands back a country's map by exact code.
 * getEnabledCountries scans every entry with CountryEntryPredicate, which calls back into
 * matchesCountry. A code absent from the table yields null from get, and ConfigRefresher turns
 * that null into an empty map.
 */
package app.remoteconfig;

import app.storage2.FlagsSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CountryFlags implements FlagsSource {

    /**
     * Maps each country code to its flag map. The maps are mutable HashMaps and get returns them
     * directly, so a change made by a caller alters the table.
     */
    private Map<String, Map<String, Boolean>> countries;

    CountryFlags() {
        // initCountries assigns the field itself and also returns it, so this assignment stores
        // the same map a second time.
        this.countries = initCountries();
    }

    /**
     * Each call creates a new map with exactly seven keys, filled by position. The first argument
     * goes to MYPINS_ENABLED and the last to EPIN_ENABLED, in the order of the puts below, so
     * swapping two arguments swaps two features without any error.
     */
    private HashMap<String, Boolean> buildFlags(boolean myPin, boolean mpc, boolean s2p, boolean dl, boolean pi, boolean gs, boolean epin) {
        HashMap<String, Boolean> flags = new HashMap<>();
        flags.put("MYPINS_ENABLED", myPin);
        flags.put("MASTER_CARD_ENABLED", mpc);
        flags.put("SCAN_2_PAY_ENABLED", s2p);
        flags.put("DIRECT_LOAD_ENABLED", dl);
        flags.put("PINVENTORY_ENABLED", pi);
        flags.put("GIFTCARD_SHOP_ENABLED", gs);
        flags.put("EPIN_ENABLED", epin);
        return flags;
    }

    // Built-in default flags per country code
    private Map<String, Map<String, Boolean>> initCountries() {
        // Holds 48 countries. Adding one means one put with all seven flags in buildFlags order.
        // Keys are upper case and lookups are case-sensitive, so "at" finds nothing.
        this.countries = new HashMap<>();
        // An all-false row still creates all seven keys, so the country counts as known and its
        // flags read false rather than null.
        this.countries.put("AE", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("AR", this.buildFlags(false, false, false, false, false, false, false));
        // For example, AT enables every flag except PINVENTORY_ENABLED, the fifth argument.
        this.countries.put("AT", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("AU", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("BE", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("BG", this.buildFlags(true, false, true, false, false, false, false));
        this.countries.put("BR", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("CA", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("HR", this.buildFlags(true, false, true, true, false, false, true));
        this.countries.put("CY", this.buildFlags(true, true, true, true, false, false, true));
        this.countries.put("CZ", this.buildFlags(true, false, true, true, false, false, false));
        this.countries.put("DK", this.buildFlags(true, false, true, false, false, false, true));
        this.countries.put("EE", this.buildFlags(true, false, false, false, false, false, false));
        this.countries.put("FI", this.buildFlags(true, true, true, true, false, false, true));
        this.countries.put("FR", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("DE", this.buildFlags(true, false, true, false, false, true, true));
        this.countries.put("GE", this.buildFlags(true, false, true, false, false, false, false));
        this.countries.put("GI", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("GR", this.buildFlags(true, false, true, true, false, false, true));
        this.countries.put("HU", this.buildFlags(true, false, true, true, false, false, true));
        this.countries.put("IN", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("IE", this.buildFlags(true, true, false, true, false, false, true));
        this.countries.put("IT", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("KW", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("LV", this.buildFlags(true, true, true, true, false, false, false));
        this.countries.put("LI", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("LT", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("LU", this.buildFlags(true, false, true, true, false, false, false));
        this.countries.put("MT", this.buildFlags(true, true, false, true, false, false, false));
        this.countries.put("MX", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("NL", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("NZ", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("NO", this.buildFlags(true, false, true, false, false, false, true));
        this.countries.put("PE", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("PL", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("PT", this.buildFlags(true, true, true, true, false, false, true));
        this.countries.put("RO", this.buildFlags(true, false, true, true, false, false, true));
        this.countries.put("SA", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("SK", this.buildFlags(true, true, true, true, false, false, true));
        this.countries.put("SI", this.buildFlags(true, true, true, true, false, false, true));
        this.countries.put("ES", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("SE", this.buildFlags(true, false, true, false, false, false, true));
        this.countries.put("CH", this.buildFlags(true, true, true, true, false, true, true));
        this.countries.put("TN", this.buildFlags(true, false, false, false, false, false, false));
        this.countries.put("TR", this.buildFlags(false, false, false, false, false, false, false));
        this.countries.put("GB", this.buildFlags(true, true, false, true, false, true, true));
        this.countries.put("US", this.buildFlags(false, false, false, false, true, false, false));
        this.countries.put("UY", this.buildFlags(false, false, false, false, true, false, false));
        return this.countries;
    }

    /**
     * Public entry point used by CountryEntryPredicate, and it only delegates to isEnabledFor.
     */
    public static boolean matchesCountry(String flag, Map.Entry<String, Map<String, Boolean>> pair) {
        return CountryFlags.isEnabledFor(flag, pair);
    }

    /**
     * A flag missing from the country's map gives null, and Boolean.TRUE.equals(null) is false, so
     * absent and false are treated alike. A null map as the entry's value would throw
     * NullPointerException.
     */
    private static boolean isEnabledFor(String flag, Map.Entry<String, Map<String, Boolean>> pair) {
        Boolean isEnabled = pair.getValue().get(flag);
        return Boolean.TRUE.equals(isEnabled);
    }

    /**
     * For PINVENTORY_ENABLED this yields AU, CA, LT, MX, NZ, US and UY. The order follows HashMap
     * iteration, not the insertion order above, and an unknown flag yields an empty list.
     */
    public List<String> getEnabledCountries(String flag) {
        return this.countries.entrySet().stream()
                .filter(new CountryEntryPredicate(flag))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    @Override
    public Map<String, Boolean> get(String code) {
        // Returns null for any code not in the table, such as a lower-case or unlisted code.
        return this.countries.get(code);
    }
}

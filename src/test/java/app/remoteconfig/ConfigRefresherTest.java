/*
 * Tests how feature flags are refreshed for a country, using a real FileConfigCache in a temporary
 * directory behind the country config store. In the first case, fetched flags are applied to the
 * store and then refreshed into a new RemoteConfigCache. The stored map must win over
 * CountryFlagsFactory's table, key by key and as a whole. In the second case nothing is stored, so
 * the built-in row for "AT" supplies the flags.
 */
package app.remoteconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.RemoteConfigCache;
import app.files.FileChecker;
import com.google.gson.Gson;
import country.CountryProvider;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ConfigRefresherTest {

    @Test
    public void flagsStoredForTheCountryReplaceTheBuiltInTable() throws Exception {
        FileConfigCache cache = new FileConfigCache(Files.createTempDirectory("config-refresh").toFile(),
                new FileChecker(), new GsonFileSerializer(new Gson()));
        CountryProvider austria = () -> "AT";
        // The store takes its country from the provider, here always "AT".
        CountryConfigStore store = CountryConfigStoreFactory.create(cache, austria);
        Map<String, Boolean> fetched = new HashMap<>();
        fetched.put("PINVENTORY_ENABLED", true);
        fetched.put("MYPINS_ENABLED", false);
        // Applying goes through its own RemoteConfigCache, so the later refresh can get the flags
        // only by reading them back from the store.
        ConfigApplierFactory.create(store, new RemoteConfigCache()).apply(fetched);

        // A new, empty cache, so every flag asserted below comes from refresh.
        RemoteConfigCache flags = new RemoteConfigCache();
        ConfigRefresherFactory.create(store, flags, CountryFlagsFactory.create(), austria).refresh();

        assertTrue(flags.getFlag("PINVENTORY_ENABLED"));
        assertFalse(flags.getFlag("MYPINS_ENABLED"));
        // AT's built-in row enables Scan2Pay, but the stored map is used whole, not merged.
        assertFalse(flags.getFlag("SCAN_2_PAY_ENABLED"));
    }

    @Test
    public void withoutStoredFlagsTheBuiltInRowOfTheCountryApplies() throws Exception {
        FileConfigCache cache = new FileConfigCache(Files.createTempDirectory("config-refresh").toFile(),
                new FileChecker(), new GsonFileSerializer(new Gson()));
        CountryProvider austria = () -> "AT";
        RemoteConfigCache flags = new RemoteConfigCache();

        // The same kind of store, but nothing is applied, so refresh has only the built-in table
        // to use.
        ConfigRefresherFactory.create(CountryConfigStoreFactory.create(cache, austria), flags,
                CountryFlagsFactory.create(), austria).refresh();

        assertTrue(flags.getFlag("SCAN_2_PAY_ENABLED"));
        // The AT row turns Scan2Pay on, while PINVENTORY_ENABLED reads false.
        assertFalse(flags.getFlag("PINVENTORY_ENABLED"));
    }
}

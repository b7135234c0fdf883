/*
 * Checks FileConfigCache against a temporary directory. put writes the value to a file named after
 * the key, hasKey and get read it back through the Gson serializer, and an absent key reports
 * false from hasKey and throws NotFoundException from get.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.files.FileChecker;
import at.ixvalor.android.common.config.NotFoundException;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class FileConfigCacheTest {

    @Test
    public void storesEachKeyAsAFileAndMissingKeysAreNotFound() throws Exception {
        File dir = Files.createTempDirectory("config-cache").toFile();
        FileConfigCache cache = new FileConfigCache(dir, new FileChecker(), new GsonFileSerializer(new Gson()));

        cache.put("config_AT", "on");

        assertTrue(cache.hasKey("config_AT"));
        // The key is used directly as the file name inside the cache directory.
        assertTrue(new File(dir, "config_AT").isFile());
        assertEquals("on", cache.<String>get("config_AT", String.class));
        assertFalse(cache.hasKey("config_DE"));
        // If get returns normally, the test fails. Only NotFoundException is caught, so any other
        // exception fails it too.
        try {
            cache.get("config_DE", String.class);
            throw new AssertionError("expected NotFoundException");
        } catch (NotFoundException expected) {
        }
    }
}

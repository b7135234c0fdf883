/*
 * Stores one cache text as a UTF-8 file. Each method locks the instance, and I/O failures are
 * logged instead of thrown, so callers see null on a failed read and nothing at all on a failed
 * write or delete.
 */
package com.obvinor.obvinor_sdk.repository;

import android.content.Context;

import com.obvinor.obvinor_sdk.common.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Cache text in the file "<directory>/<fileName>" of the app's private files folder.
 */
class FileCacheStorage implements CacheStorage {

    private static final Logger log = Logger.getLogger(FileCacheStorage.class);

    private final File file;

    FileCacheStorage(Context context, String directory, String fileName) {
        // The directory sits under getFilesDir() and is created on the first write.
        this.file = new File(new File(context.getFilesDir(), directory), fileName);
    }

    @Override
    public synchronized String readCache() {
        if (!file.exists()) {
            return null;
        }
        try {
            // A read error returns null, the same as a missing file.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            log.error("Reading " + file.getName() + " failed", e);
            return null;
        }
    }

    @Override
    public synchronized void writeCache(String content) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored; if the folder is still missing, opening the stream
            // fails and is logged.
            parent.mkdirs();
        }
        // FileOutputStream replaces any earlier content of the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            log.error("Writing " + file.getName() + " failed", e);
        }
    }

    @Override
    public synchronized void deleteCache() {
        // A missing file counts as deleted; a failed delete only logs a warning.
        if (file.exists() && !file.delete()) {
            log.warn("Could not delete " + file.getName());
        }
    }
}

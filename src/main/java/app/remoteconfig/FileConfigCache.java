/*
 * Stores each key's value as its own file in one cache directory. It hands the file format to a
 * FileSerializer and existence checks to a FileChecker. Read failures of any kind surface as
 * NotFoundException, while write failures are only logged.
 */
package app.remoteconfig;

import app.files.FileChecker;
import app.logging.Logger2;
import app.storage2.PreferenceStore;
import at.ixvalor.android.common.config.NotFoundException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public class FileConfigCache implements PreferenceStore {
    private final File cacheDir;
    private final FileChecker fileChecker;
    private final FileSerializer serializer;

    public FileConfigCache(File cacheDir, FileChecker fileChecker, FileSerializer serializer) {
        this.fileChecker = fileChecker;
        this.serializer = serializer;
        this.cacheDir = cacheDir;
    }

    private <T> T readFile(Type type, File file) throws IOException, NotFoundException {
        T item = serializer.read(file, type);
        if (item == null) {
            throw new NotFoundException();
        }
        return item;
    }

    @Override
    public <T> void put(String key, T value) {
        // A null key or value is dropped without writing, so a null value leaves any earlier file
        // for that key in place.
        if (key == null || value == null) {
            return;
        }
        File file = fileFor(key);
        try {
            serializer.write(file, value);
        } catch (IOException ex) {
            Logger2.error(ex);
        }
    }

    @Override
    public boolean hasKey(String key) {
        File file = fileFor(key);
        return fileChecker.exists(file);
    }

    @Override
    public <T> T get(String key, Type type) throws NotFoundException {
        File file = fileFor(key);
        try {
            // A missing or unreadable file raises IOException, which is turned into
            // NotFoundException here. Content that parses to null is rejected the same way in
            // readFile.
            return readFile(type, file);
        } catch (IOException ex) {
            throw new NotFoundException();
        }
    }

    File fileFor(String key) {
        // The key becomes the file name unchanged, for example config_DE under cacheDir.
        final String path = cacheDir.getPath() + File.separator + key;
        return new File(path);
    }
}

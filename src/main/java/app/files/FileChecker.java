package app.files;

import java.io.File;

/**
 * Tells whether a file is present on disk (FileConfigCache asks it before reading a cached key).
 */
public class FileChecker {

    public FileChecker() {
    }

    public boolean exists(File file) {
        return file.exists();
    }
}

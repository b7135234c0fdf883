/*
 * Abstracts writing an object to a file and reading one back as a given reflective Type.
 */
package app.remoteconfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public interface FileSerializer {
    <T> void write(File file, T item) throws IOException;

    <T> T read(File file, Type type) throws IOException;
}

/*
 * Reads and writes JSON files through a supplied Gson instance.
 */
package app.remoteconfig;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

public class GsonFileSerializer implements FileSerializer {

    private final Gson gson;

    public GsonFileSerializer(@NonNull Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> void write(@NonNull File file, T item) throws IOException {
        // FileWriter truncates an existing file, so each write replaces all of the previous
        // content.
        try (FileWriter writer = new FileWriter(file)) {
            gson.toJson(item, writer);
        }
    }

    @Override
    public <T> T read(@NonNull File file, @NonNull Type type) throws IOException {
        FileReader reader = new FileReader(file);
        T out;
        // Closing the JsonReader also closes the FileReader. A missing file fails earlier, at new
        // FileReader, with an IOException.
        try (JsonReader jsonReader = new JsonReader(reader)) {
            out = gson.fromJson(jsonReader, type);
        } catch (JsonIOException | JsonSyntaxException e) {
            // Malformed or unreadable JSON becomes null instead of an exception, and
            // FileConfigCache then reports that null as NotFoundException.
            out = null;
        }
        return out;
    }
}

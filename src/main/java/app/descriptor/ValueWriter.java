/*
 * Declares a chainable writer for a nullable string or a boolean, where each write may throw
 * IOException.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter {
    @NonNull
    ValueWriter add(@Nullable String value) throws IOException;

    @NonNull
    ValueWriter writeBoolean(boolean value) throws IOException;
}

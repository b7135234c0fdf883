/*
 * Declares an encoder that writes a value into a context, possibly throwing IOException.
 */
package app.descriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(@NonNull Object value, @NonNull Object context) throws IOException;
}

/*
 * Declares an encoder that writes a single value into a context, possibly throwing IOException.
 */
package app.descriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encodeValue(@NonNull Object value, @NonNull Object context) throws IOException;
}

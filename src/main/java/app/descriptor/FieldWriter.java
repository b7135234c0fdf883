/*
 * Declares a writer that records an object, long or int value under a FieldDescriptor; each method
 * may throw IOException and returns a FieldWriter so calls can be chained.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface FieldWriter {
    @NonNull
    FieldWriter writeObject(@NonNull FieldDescriptor fieldDescriptor, @Nullable Object value) throws IOException;

    @NonNull
    FieldWriter writeLong(@NonNull FieldDescriptor fieldDescriptor, long value) throws IOException;

    @NonNull
    FieldWriter writeInt(@NonNull FieldDescriptor fieldDescriptor, int value) throws IOException;
}

package at.ixvalor.android.core.common.gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Type adapter that reads and writes Java objects.
 * It differs from the default {@link TypeAdapter} w.r.t. the type of the adapted Object:
 * it determines the type of the input object at runtime in order to delegate the write to the concrete subtype,
 * and it defers to the given {@code fallbackAdapter} if the value of the {@code typeFieldName} field
 * is not registered.
 */
class RuntimeTypeAdapter<R> extends TypeAdapter<R> {

    @NonNull
    private final String typeFieldName;
    @NonNull
    private final Map<Class<?>, String> subtypeLabels;
    private final boolean flatten;
    @NonNull
    private final Class<?> baseType;
    @Nullable
    private final TypeAdapter<?> fallbackAdapter;
    @NonNull
    private final Map<String, TypeAdapter<?>> labelAdapters;
    @NonNull
    private final Map<Class<?>, TypeAdapter<?>> subtypeAdapters;

    /**
     * @param typeFieldName   the name of the meta field that holds the concrete subtype information
     * @param subtypeLabels   a map that defines the mapping from subtype to the type field value
     * @param flatten         true to write the subtype's json unchanged,
     *                        false to add the type field when writing
     * @param baseType        the base type
     * @param fallbackAdapter fallback adapter that is used when the type field value is not registered.
     *                        May be null.
     * @param labelAdapters   a map that defines for deserialization, the mapping
     *                        from a type value to the concrete sub-type adapter
     * @param subtypeAdapters a map that defines for serialization,
     *                        the mapping from a class to the concrete sub-type adapter
     */
    public RuntimeTypeAdapter(@NonNull final String typeFieldName,
                              @NonNull final Map<Class<?>, String> subtypeLabels,
                              final boolean flatten, @NonNull final Class<?> baseType,
                              @Nullable final TypeAdapter<?> fallbackAdapter,
                              @NonNull final Map<String, TypeAdapter<?>> labelAdapters,
                              @NonNull final Map<Class<?>, TypeAdapter<?>> subtypeAdapters) {
        this.typeFieldName = typeFieldName;
        this.subtypeLabels = subtypeLabels;
        this.flatten = flatten;
        this.baseType = baseType;
        this.fallbackAdapter = fallbackAdapter;
        this.labelAdapters = labelAdapters;
        this.subtypeAdapters = subtypeAdapters;
    }

    /**
     * Parses the whole element into a tree first, so the chosen delegate can read the same object
     * again through fromJsonTree.
     */
    @Override
    @SuppressWarnings("unchecked")
    public R read(@NonNull JsonReader in) {
        JsonElement value = Streams.parse(in);
        JsonElement obj;
        // The type field is looked up differently depending on flatten. In both modes a missing
        // field ends in the exception below.
        if (flatten) {
            obj = value.getAsJsonObject().get(typeFieldName);
        } else {
            obj = value.getAsJsonObject().remove(typeFieldName);
        }
        if (obj == null) {
            throw new JsonParseException("cannot deserialize " + baseType
                    + " because it does not define a field named " + typeFieldName);
        }
        // The type field must be a JSON primitive. getAsString fails on an object or an array.
        final String label = obj.getAsString();
        TypeAdapter<R> adapter = (TypeAdapter<R>) labelAdapters.get(label);
        // An unregistered label falls back to the default subtype's adapter when one was set.
        // Without a default it is a parse error.
        if (adapter == null && fallbackAdapter != null) {
            adapter = (TypeAdapter<R>) fallbackAdapter;
        } else if (adapter == null) {
            throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                    + label + "; did you forget to register a subtype?");
        }
        // The delegate receives the complete object, including the type field.
        return adapter.fromJsonTree(value);
    }

    @Override
    public void write(@NonNull JsonWriter out, final R value) throws IOException {
        // The lookup uses the exact runtime class. An instance of a subclass of a registered
        // subtype is not found and throws.
        Class<?> actualSubTypeClass = value.getClass();
        String label = subtypeLabels.get(actualSubTypeClass);
        // value is never null here because the factory wraps this adapter with nullSafe().
        @SuppressWarnings("unchecked")
        TypeAdapter<R> adapter = (TypeAdapter<R>) subtypeAdapters.get(actualSubTypeClass);
        if (adapter == null) {
            throw new JsonParseException("cannot serialize " + actualSubTypeClass.getName()
                    + "; did you forget to register a subtype?");
        }
        // The delegate must produce a JSON object. getAsJsonObject throws for a primitive or an
        // array.
        JsonObject jsonObject = adapter.toJsonTree(value).getAsJsonObject();

        // In flatten mode the subtype's JSON is written exactly as its delegate produced it, with
        // no type field added.
        if (flatten) {
            Streams.write(jsonObject, out);
            return;
        }

        // Writes the type field first and then copies the subtype's fields. With field "type" and
        // label "card", {"amount":5} becomes {"type":"card","amount":5}.
        JsonObject clone = new JsonObject();

        // A name clash would make the label ambiguous on read, so it is rejected rather than
        // overwritten.
        if (jsonObject.has(typeFieldName)) {
            throw new JsonParseException("cannot serialize " + actualSubTypeClass.getName()
                    + " because it already defines a field named " + typeFieldName);
        }
        clone.add(typeFieldName, new JsonPrimitive(label));
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
            clone.add(e.getKey(), e.getValue());
        }
        Streams.write(clone, out);
    }
}

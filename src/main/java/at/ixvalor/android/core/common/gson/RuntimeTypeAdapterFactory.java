package at.ixvalor.android.core.common.gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a RuntimeTypeAdapter for exactly one base type from the registered label/subtype pairs.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final boolean flatten;
    private Class<?> defaultSubtype;
    /**
     * The two maps are kept as exact inverses by registerSubtype and keep registration order.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(final Class<?> baseType, final String typeFieldName,
                                      final boolean flatten) {
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.flatten = flatten;
    }

    /**
     * Creates a new runtime type adapter for {@code baseType} using {@code typeFieldName}
     * as the type field name.
     *
     * @param baseType      the base type
     * @param typeFieldName the name of the meta field that holds the concrete subtype information
     * @param flatten       true to write the subtype's json unchanged,
     *                      false to add the type field when writing
     */
    @NonNull
    public static <T> RuntimeTypeAdapterFactory<T> of(@NonNull final Class<T> baseType,
                                                      @NonNull final String typeFieldName,
                                                      final boolean flatten) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, flatten);
    }

    @Nullable
    @Override
    public <R> TypeAdapter<R> create(@NonNull final Gson gson, @NonNull final TypeToken<R> type) {
        // Only the exact base type matches. Subtypes fall through to other factories, which is
        // what the delegate lookups below rely on.
        if (type.getRawType() != baseType) {
            return null;
        }

        Class<?> actualDefaultSubType = defaultSubtype;
        TypeAdapter<R> fallbackAdapter = null;
        if (actualDefaultSubType != null) {
            // adapter used for type field values that are not registered
            @SuppressWarnings("unchecked") TypeAdapter<R> adapter =
                    (TypeAdapter<R>) gson.getDelegateAdapter(this, TypeToken.get(actualDefaultSubType));
            fallbackAdapter = adapter;
        }

        final Map<String, TypeAdapter<?>> labelAdapters = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeAdapters = new LinkedHashMap<>();
        // Each registered subtype gets one delegate adapter, shared by the read map and the write
        // map.
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            final TypeAdapter<?> delegateAdapter = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelAdapters.put(entry.getKey(), delegateAdapter);
            subtypeAdapters.put(entry.getValue(), delegateAdapter);
        }

        // nullSafe() handles JSON null and null values before they reach RuntimeTypeAdapter.
        return new RuntimeTypeAdapter<R>(typeFieldName, subtypeToLabel, flatten, baseType, fallbackAdapter,
                labelAdapters, subtypeAdapters).nullSafe();
    }

    /**
     * Sets the subtype whose adapter is used when the type field value is not registered.
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> setDefaultSubtype(@NonNull final Class<? extends T> type) {
        // The default subtype is only used for reading. Writing an instance of it still needs
        // registerSubtype.
        this.defaultSubtype = type;
        return this;
    }

    /**
     * Registers {@code type} identified by {@code label}.
     *
     * @throws IllegalArgumentException if either {@code type} or {@code label}
     *                                  have already been registered on this factory.
     */
    @NonNull
    public RuntimeTypeAdapterFactory<T> registerSubtype(final Class<? extends T> type, final String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        // Both directions must be unique, so that each label reads into one class and each class
        // writes one label.
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }
}

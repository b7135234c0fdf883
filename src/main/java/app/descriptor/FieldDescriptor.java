/*
 * Describes a named field together with annotation instances, each keyed by its annotation type.
 * Instances come either from of, which attaches no properties, or from Builder, which collects
 * annotations through addProperty and freezes a copy of them on build. getProperty looks an
 * annotation up by its type, and equals and hashCode both use the name and the property map.
 */
package app.descriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> value) {
        // Returns null when no annotation of that type was added; the unchecked cast holds because
        // addProperty stores each annotation under its own annotationType.
        return (T) properties.get(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        if (!name.equals(other.name) || !properties.equals(other.properties))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal descriptors get equal hashes.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only the annotation values, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class Builder {
        private final String name;
        /**
         * Stays null until the first addProperty, so a builder that never adds one builds with the
         * empty map.
         */
        private Map<Class<?>, Object> properties = null;

        Builder(String name) {
            this.name = name;
        }

        @NonNull
        public FieldDescriptor build() {
            // Copying the map means later addProperty calls on this builder leave descriptors
            // already built unchanged.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(this.properties)));
        }

        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T property) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first, because both share one key.
            this.properties.put(property.annotationType(), property);
            return this;
        }
    }
}

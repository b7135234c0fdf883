/*
 * Supplies a fixed ParameterizedType that CountryConfigStore.load passes to the PreferenceStore,
 * so the file content is read as a map of string keys to Boolean values.
 */
package app.remoteconfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Describes the type LinkedHashMap&lt;String, Boolean&gt; for deserializing cached configs.
 */
public class StringBooleanMapType implements ParameterizedType {
    @Override
    public boolean equals(Object other) {
        // Equality holds for any ParameterizedType with no owner, raw type LinkedHashMap and
        // arguments String and Boolean, not only for instances of this class.
        if (other instanceof ParameterizedType) {
            ParameterizedType that = (ParameterizedType) other;
            if (this == that) return true;
            Type thatOwner = that.getOwnerType();
            Type thatRawType = that.getRawType();
            return (getOwnerType() == null ? thatOwner == getOwnerType() : getOwnerType().equals(thatOwner))
                    && (getRawType() == null ? thatRawType == null : getRawType().equals(thatRawType))
                    && java.util.Arrays.equals(getActualTypeArguments(), that.getActualTypeArguments());
        } else {
            return false;
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a fresh array on each call, so a caller that changes it cannot affect later
        // results.
        return new Type[]{String.class, Boolean.class};
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return LinkedHashMap.class;
    }

    @Override
    public int hashCode() {
        // All inputs are constant, so every instance has the same hash, as equals requires.
        return java.util.Arrays.hashCode(getActualTypeArguments()) ^
                (getOwnerType() == null ? 0 : getOwnerType().hashCode()) ^
                (getRawType() != null ? getRawType().hashCode() : 0);
    }
}

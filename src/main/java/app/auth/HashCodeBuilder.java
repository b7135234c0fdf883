package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Accumulates a hash code from a sequence of values.
 */
public class HashCodeBuilder {

    /** The hash code accumulated so far. */
    private int hash = 1;

    /**
     * This method adds an <code>Object</code> value to the
     * intermediate hash code of this {@link HashCodeBuilder}.
     * 
     * @param obj The object to be included in the hash code.
     * @return The {@link HashCodeBuilder} instance for chaining.
     */
    @NonNull
    public HashCodeBuilder append(@Nullable Object obj) {
        // Order matters, and int overflow wraps silently. Example: starting at 1, append("a")
        // gives 1*31 + 97 = 128.
        hash = hash * 31 + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    /**
     * This method computes the final hash code.
     * 
     * @return the computed hash code.
     */
    public int toHashCode() {
        // Returns the running value; with nothing appended it is 1.
        return hash;
    }

    /**
     * This method adds a <code>boolean</code> value to the
     * intermediate hash code of this {@link HashCodeBuilder}.
     * 
     * @param bool The value to be included in the hash code.
     * @return The {@link HashCodeBuilder} instance for chaining.
     */
    @NonNull
    public final HashCodeBuilder appendBoolean(boolean bool) {
        // A false value adds 0, the same as a null object, so the two hash alike.
        hash = hash * 31 + (bool ? 1 : 0);
        return this;
    }

}

package result.mapping;

import androidx.annotation.NonNull;

public final class BooleanFlag {

    public final boolean value;

    private BooleanFlag(boolean value) {
        this.value = value;
    }

    /**
     * Each call makes a new instance, so compare value rather than references.
     */
    @NonNull
    public static BooleanFlag ofFalse() {
        return new BooleanFlag(false);
    }

    @NonNull
    public static BooleanFlag ofTrue() {
        return new BooleanFlag(true);
    }

    /** Nothing in progress (the same as {@link #ofFalse()}). */
    @NonNull
    public static BooleanFlag idle() {
        return ofFalse();
    }

    /** Work in progress (the same as {@link #ofTrue()}). */
    @NonNull
    public static BooleanFlag loading() {
        return ofTrue();
    }
}

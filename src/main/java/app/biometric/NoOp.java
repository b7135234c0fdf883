package app.biometric;

/**
 * A utility class that provides no implementation.
 */
public final class NoOp {
    /**
     * Can be used as a method reference wherever a callback with no effect is required.
     */
    public static void noop() {
        // nothing here
    }
}

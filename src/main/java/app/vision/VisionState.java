package app.vision;

/**
 * Process-wide state of the vision helpers; {@link NullCallable} reads it to have this class loaded.
 */
public final class VisionState {

    /** 0 until a helper sets another value. */
    public static volatile int state = 0;

    private VisionState() {
    }
}

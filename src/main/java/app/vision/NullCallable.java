package app.vision;

import java.util.concurrent.Callable;

/**
 * Stateless callable; call touches VisionState and always returns null.
 */
public final class NullCallable implements Callable<Object> {
    /**
     * The only instance, since the constructor is private.
     */
    public static final NullCallable INSTANCE = new NullCallable();

    private NullCallable() {
    }

    @Override
    public final Object call() {
        // Reading the field makes sure its class is initialized.
        int state = VisionState.state;
        return null;
    }
}

/*
 * Attaches a suppressed throwable by looking up Throwable.addSuppressed reflectively and invoking
 * it.
 */
package app.errors;

import java.lang.reflect.Method;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Any Exception, such as the method being absent at runtime, is caught and ignored.
        try {
            Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(throwable, suppressed);
        } catch (Exception ignored) {
        }
    }
}

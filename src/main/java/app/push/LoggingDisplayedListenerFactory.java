/*
 * Public way to create a LoggingDisplayedListener, whose constructor is package-private.
 */
package app.push;

public final class LoggingDisplayedListenerFactory {
    public static LoggingDisplayedListener create() {
        return new LoggingDisplayedListener();
    }
}

package app.push;

public final class LoggingDisplayedListenerFactory implements bi.f_2 {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static LoggingDisplayedListener create() {
        return new LoggingDisplayedListener();
    }
}

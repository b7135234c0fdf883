package app.push;

public final class DefaultNotificationBuilderFactory implements bi.f_2 {
    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static DefaultNotificationBuilder create() {
        return new DefaultNotificationBuilder();
    }
}

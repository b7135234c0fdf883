/*
 * Public way to create a DefaultNotificationBuilder, whose constructor is package-private.
 */
package app.push;

public final class DefaultNotificationBuilderFactory {
    public static DefaultNotificationBuilder create() {
        return new DefaultNotificationBuilder();
    }
}

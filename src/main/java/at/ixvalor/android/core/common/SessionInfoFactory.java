/*
 * Public entry point for building a PreferenceSessionInfo, whose constructor is package-private.
 */
package at.ixvalor.android.core.common;

public final class SessionInfoFactory {

    public static PreferenceSessionInfo create(final KeyValueStore store) {
        return new PreferenceSessionInfo(store);
    }
}

package at.ixvalor.android.core.common;

import bi.f_2;

public final class SessionInfoFactory implements f_2 {

    /**
     * PreferenceSessionInfo's constructor is package-private, so code outside this package builds
     * one here.
     */
    public static PreferenceSessionInfo create(final KeyValueStore store) {
        return new PreferenceSessionInfo(store);
    }
}

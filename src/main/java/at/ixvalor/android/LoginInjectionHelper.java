package at.ixvalor.android;

import at.ixvalor.android.login.UserInfoStore;

/**
 * A helper class containing methods to set dependencies from the dependency injection
 * component on the fields of the launcher activity.
 */
public final class LoginInjectionHelper {

    /**
     * Writes the field directly with no null check, so userInfoStore must stay non-private and in
     * this package.
     */
    public static void injectLoginFlow(
        final LauncherActivity activity,
        final UserInfoStore userInfoStore
    ) {
        activity.userInfoStore = userInfoStore;
    }
}

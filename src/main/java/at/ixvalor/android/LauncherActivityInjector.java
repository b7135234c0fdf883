package at.ixvalor.android;

/**
 * Injects the dependencies of the launcher activity.
 */
public interface LauncherActivityInjector {

    /**
     * An injection method for dependency injection.
     *
     * @param component activity to inject
     */
    void injectLauncherActivity(LauncherActivity component);
}

package at.ixvalor.android;

/**
 * Injects the dependencies of the application.
 */
public interface ApplicationInjector {

    /**
     * An injection method for dependency injection.
     *
     * @param component application to inject
     */
    void injectApplication(ApplicationComponent component);
}

package at.ixvalor.android.welcome;

/**
 * Implemented by the component. WelcomeActivityBase.inject casts generatedComponent() to this
 * type.
 */
public interface WelcomeActivityInjector {
  /** Injects the members of the given {@link WelcomeActivity}. */
    void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}

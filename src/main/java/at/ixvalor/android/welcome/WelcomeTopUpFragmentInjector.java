package at.ixvalor.android.welcome;

/**
 * Implemented by the component. WelcomeTopUpFragmentBase.inject casts generatedComponent() to this
 * type.
 */
public interface WelcomeTopUpFragmentInjector {
  /** Injects the members of the given {@link WelcomeTopUpFragment}. */
    void injectWelcomeTopUpFragment(WelcomeTopUpFragment welcomeTopUpFragment);
}

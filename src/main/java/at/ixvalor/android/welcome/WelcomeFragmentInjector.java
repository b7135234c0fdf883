package at.ixvalor.android.welcome;

/**
 * Implemented by the component. WelcomeFragmentBase.inject casts generatedComponent() to this
 * type.
 */
public interface WelcomeFragmentInjector {
  /** Injects the members of the given {@link WelcomeFragment}. */
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}

/*
 * Injection contract whose one method fills a WelcomeEpinFragment's dependencies.
 */
package at.ixvalor.android.welcome.epin;

public interface WelcomeEpinFragmentComponent {
  void injectWelcomeEpinFragment(WelcomeEpinFragment fragment);
}

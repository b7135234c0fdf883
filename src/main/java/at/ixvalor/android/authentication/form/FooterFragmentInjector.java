/*
 * Static helper that assigns the given FormTracker to the footer fragment's tracker field.
 */
package at.ixvalor.android.authentication.form;

public final class FooterFragmentInjector {

  public static void injectPresenter(DefaultAuthenticationFormFooterFragment fragment,
      FormTracker tracker) {
    fragment.tracker = tracker;
  }
}

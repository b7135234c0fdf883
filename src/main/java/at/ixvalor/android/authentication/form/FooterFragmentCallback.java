/*
 * Contract through which the generated component injects dependencies into
 * DefaultAuthenticationFormFooterFragment.
 */
package at.ixvalor.android.authentication.form;

public interface FooterFragmentCallback {

  void injectFooter(DefaultAuthenticationFormFooterFragment fragment);
}

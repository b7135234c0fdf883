/*
 * Static helpers that each write one AuthenticationFragment field directly. The Alerter goes into
 * eventLogger, the int into layoutResId, and the presenter into presenter; nothing is checked or
 * validated.
 */
package at.ixvalor.android.authentication.form;

import app.text.Alerter;

public final class AuthenticationFragmentSetters {
  public static void setNavigator(AuthenticationFragment authenticationFragment, Alerter alerter) {
    authenticationFragment.eventLogger = alerter;
  }

  public static void setContainerId(AuthenticationFragment authenticationFragment, int layoutId) {
    authenticationFragment.layoutResId = layoutId;
  }

  public static void setViewModelFactory(AuthenticationFragment authenticationFragment, AuthenticationPresenter presenter) {
    authenticationFragment.presenter = presenter;
  }
}

/*
 * Static helpers that assign the alert reporter and the view model into the consent fragment's
 * package-visible fields.
 */
package at.ixvalor.android.authentication.dataconsent;

import app.text.Alerter;

public final class DataConsentFragment_MembersInjector {
  public static void injectErrorReporter(DataConsentFragment o, Alerter errorReporter) {
    o.tracker = errorReporter;
  }

  public static void injectViewModel(DataConsentFragment o, DataConsentViewModel viewModel) {
    o.viewModel = viewModel;
  }
}

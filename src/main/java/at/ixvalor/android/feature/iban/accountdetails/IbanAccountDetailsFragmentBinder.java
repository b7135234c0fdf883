package at.ixvalor.android.feature.iban.accountdetails;

import app.text.Alerter;

public final class IbanAccountDetailsFragmentBinder {

  /**
   * Stores the given Alerter in the fragment's pscAlerter field.
   */
  public static void injectAccountDetailsDependency(IbanAccountDetailsFragment fragment,
      final Alerter alerter) {
    fragment.pscAlerter = alerter;
  }
}

/*
 * Builds the consent view model directly from its granter and checker.
 */
package at.ixvalor.android.authentication.dataconsent;

public final class DataConsentViewModelFactory {
  public static DataConsentViewModel create(ConsentGranter consentGranter,
      ConsentChecker consentChecker) {
    return new DataConsentViewModel(consentGranter,consentChecker);
  }
}

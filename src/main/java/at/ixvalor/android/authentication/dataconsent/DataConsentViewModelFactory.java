package at.ixvalor.android.authentication.dataconsent;

import inject.Factory;

/**
 * Builds a new view model on every call from the two use cases.
 */
public final class DataConsentViewModelFactory implements Factory {
  public static DataConsentViewModel create(ConsentGranter consentGranter,
      ConsentChecker consentChecker) {
    return new DataConsentViewModel(consentGranter,consentChecker);
  }
}

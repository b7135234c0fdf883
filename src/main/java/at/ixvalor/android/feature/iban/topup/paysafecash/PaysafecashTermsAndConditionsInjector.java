package at.ixvalor.android.feature.iban.topup.paysafecash;

/**
 * The object returned by the terms fragment base's generatedComponent() must implement this.
 */
public interface PaysafecashTermsAndConditionsInjector {
  void injectTermsAndConditions(PaysafecashTermsAndConditionsFragment fragment);
}

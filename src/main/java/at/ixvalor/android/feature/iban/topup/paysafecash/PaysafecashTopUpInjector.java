package at.ixvalor.android.feature.iban.topup.paysafecash;

/**
 * The object returned by the top-up fragment base's generatedComponent() must implement this.
 */
public interface PaysafecashTopUpInjector {
  void injectTopUp(PaysafecashTopUpFragment fragment);
}

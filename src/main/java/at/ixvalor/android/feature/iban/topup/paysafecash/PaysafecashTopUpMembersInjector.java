/*
 * Stores the given PaysafecashSuspendActions in the fragment's storage field, replacing any
 * earlier value.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash;

public final class PaysafecashTopUpMembersInjector {
  public static void injectAlerter(PaysafecashTopUpFragment instance,
      PaysafecashSuspendActions storage) {
    instance.storage = storage;
  }
}
